// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.xml.javaxxml.generate;

import org.lannenix.xml.generator.XmlGenerator;
import org.lannenix.xml.w3c.dom.XmlNodeConverter;

public class DefaultJavaxXmlGenerator implements XmlGenerator {

    private final XmlNodeConverter xmlNodeConverter;

    public DefaultJavaxXmlGenerator(XmlNodeConverter xmlNodeConverter) {
        this.xmlNodeConverter = xmlNodeConverter;
    }

}
