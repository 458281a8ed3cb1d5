// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.xml.resolver;

public class XmlResolveException extends Exception {

    private static final long serialVersionUID = 1L;

    public XmlResolveException(Throwable cause) {
        super(cause);
    }

}
