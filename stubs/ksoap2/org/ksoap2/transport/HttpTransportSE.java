/*
 * Stand-in for the ksoap2 SOAP client, which no reachable registry serves: only the members the
 * app's SoapProxy calls.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Posts SOAP 1.1 envelopes over HTTP and reads the reply into the envelope's bodyIn.
 */
public class HttpTransportSE {
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * Throws on a connection error and on an HTTP error that carries no soap:Fault.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        boolean qualified = envelope instanceof SoapSerializationEnvelope && ((SoapSerializationEnvelope) envelope).dotNet;
        String request = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV
                + "\"><soap:Body>" + ((SoapObject) envelope.bodyOut).toXml(qualified) + "</soap:Body></soap:Envelope>";

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        Element content;
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            content = in == null ? null : bodyContent(in);
        } catch (IOException e) {
            if (status < 400) {
                throw e;
            }
            content = null; // an HTTP error page that is no SOAP reply
        } finally {
            connection.disconnect();
        }
        if (content != null && SOAP_ENV.equals(content.getNamespaceURI()) && "Fault".equals(content.getLocalName())) {
            Element faultString = child(content, "faultstring");
            envelope.bodyIn = new SoapFault(faultString == null ? "" : faultString.getTextContent());
        } else if (status >= 400 || content == null) {
            throw new IOException("HTTP " + status + " from " + url);
        } else {
            // Each child element of the reply becomes a String property holding all of its text,
            // so any nested elements are flattened into one string. Real ksoap2 reads a simple
            // value with a SoapSerializationEnvelope as a SoapPrimitive and a nested element as a
            // SoapObject.
            SoapObject reply = new SoapObject(content.getNamespaceURI(), content.getLocalName());
            for (Node node = content.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element) {
                    reply.addProperty(node.getLocalName(), node.getTextContent());
                }
            }
            envelope.bodyIn = reply;
        }
    }

    /**
     * The first element inside soap:Body, or null when there is none.
     */
    private static Element bodyContent(InputStream in) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = child(factory.newDocumentBuilder().parse(in).getDocumentElement(), "Body");
            return body == null ? null : child(body, null);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("not a SOAP reply: " + e.getMessage(), e);
        }
    }

    /**
     * The first child element with that local name (any name when null).
     */
    private static Element child(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }
}
