// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.xml.javaxxml.resolve;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.lannenix.xml.resolver.XmlResolveException;
import org.lannenix.xml.resolver.XmlResolver;
import org.lannenix.xml.w3c.dom.NodeConverter;
import org.w3c.dom.Document;

public class DefaultJavaxXmlResolver implements XmlResolver {

    private final NodeConverter nodeConverter;

    public DefaultJavaxXmlResolver(NodeConverter nodeConverter) {
        this.nodeConverter = nodeConverter;
    }

    @Override
    public Document resolve(InputStream inputStream) throws XmlResolveException {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
        } catch (Exception e) {
            throw new XmlResolveException(e);
        }
    }

}
