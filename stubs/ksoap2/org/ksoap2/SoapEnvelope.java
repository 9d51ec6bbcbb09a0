/*
 * Stand-in for the ksoap2 SOAP client, which no reachable registry serves: only the members the
 * app's SoapProxy calls.
 */
package org.ksoap2;

/**
 * A SOAP 1.1 envelope: bodyOut is the request sent, bodyIn the reply read back (a SoapObject, or a
 * SoapFault when the service answered with a fault).
 */
public class SoapEnvelope {
    public static final int VER11 = 110;

    public Object bodyIn;
    public Object bodyOut;

    public SoapEnvelope(int version) {
    }
}
