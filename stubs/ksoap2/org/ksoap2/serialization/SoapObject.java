/*
 * Stand-in for the ksoap2 SOAP client, which no reachable registry serves: only the members the
 * app's SoapProxy calls.
 */
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request element with its parameters, or a reply element whose properties are its children's
 * texts.
 */
public class SoapObject {
    private final String namespace;
    private final String name;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.put(name, value);
        return this;
    }

    public Object getProperty(String name) {
        if (!properties.containsKey(name)) {
            throw new RuntimeException("illegal property: " + name);
        }
        return properties.get(name);
    }

    /**
     * The element as XML, names written as given; a null value is an empty element. Qualified
     * parameters take the request's namespace, others none.
     */
    public String toXml(boolean qualified) {
        String tag = qualified ? name : "n0:" + name;
        StringBuilder xml = new StringBuilder("<").append(tag)
                .append(qualified ? " xmlns=\"" : " xmlns:n0=\"").append(namespace).append("\">");
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            if (property.getValue() == null) {
                xml.append('<').append(property.getKey()).append("/>");
            } else {
                xml.append('<').append(property.getKey()).append('>')
                        .append(escape(property.getValue().toString()))
                        .append("</").append(property.getKey()).append('>');
            }
        }
        return xml.append("</").append(tag).append('>').toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
