// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.xml.w3c.dom;

public class DefaultXmlNodeConverter implements XmlNodeConverter {

}
