// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.sql.store.xml;

import java.io.InputStream;
import java.util.List;

import org.lannenix.sql.store.namespace.SqlStoreNamespace;
import org.lannenix.xml.resolver.XmlResolveException;

public interface SqlStoreXmlResolver {

    List<SqlStoreNamespace> resolve(InputStream inputStream) throws XmlResolveException;

}
