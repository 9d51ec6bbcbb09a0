/*
 * Stand-in for the ksoap2 SOAP client, which no reachable registry serves: only the members the
 * app's SoapProxy calls.
 */
package org.ksoap2;

import java.io.IOException;

/**
 * A soap:Fault the service answered with; its message is the fault string.
 */
public class SoapFault extends IOException {
    public SoapFault(String faultString) {
        super(faultString);
    }
}
