// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.xml.defaults;

import org.lannenix.xml.XmlDocumentFactory;

public class DefaultXmlDocumentFactory implements XmlDocumentFactory {

}
