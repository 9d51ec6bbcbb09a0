/*
 * Stand-in for the ksoap2 SOAP client, which no reachable registry serves: only the members the
 * app's SoapProxy calls.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /**
     * As a .NET service wants it: the request's parameters are written in its namespace.
     */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
