// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.xml.resolver;

import java.io.InputStream;

import org.w3c.dom.Document;

public interface XmlResolver {

    Document resolve(InputStream inputStream) throws XmlResolveException;

}
