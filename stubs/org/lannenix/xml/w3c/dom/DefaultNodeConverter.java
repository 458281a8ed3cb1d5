// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.xml.w3c.dom;

import org.lannenix.xml.XmlDocumentFactory;

public class DefaultNodeConverter implements NodeConverter {

    private final XmlDocumentFactory xmlDocumentFactory;

    public DefaultNodeConverter(XmlDocumentFactory xmlDocumentFactory) {
        this.xmlDocumentFactory = xmlDocumentFactory;
    }

}
