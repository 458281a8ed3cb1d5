// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.sql.store.xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lannenix.sql.store.namespace.SqlStoreNamespace;
import org.lannenix.xml.resolver.XmlResolveException;
import org.lannenix.xml.resolver.XmlResolver;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads {@code <sql-store><namespace id="…"><sql id="…">statement</sql></namespace></sql-store>}.
 */
public class DefaultSqlStoreXmlResolver implements SqlStoreXmlResolver {

    private final XmlResolver xmlResolver;

    public DefaultSqlStoreXmlResolver(XmlResolver xmlResolver) {
        this.xmlResolver = xmlResolver;
    }

    @Override
    public List<SqlStoreNamespace> resolve(InputStream inputStream) throws XmlResolveException {
        Element root = xmlResolver.resolve(inputStream).getDocumentElement();
        List<SqlStoreNamespace> namespaces = new ArrayList<>();
        NodeList namespaceNodes = root.getElementsByTagName("namespace");
        for (int i = 0; i < namespaceNodes.getLength(); i++) {
            Element namespace = (Element) namespaceNodes.item(i);
            Map<String, String> statements = new LinkedHashMap<>();
            NodeList sqlNodes = namespace.getElementsByTagName("sql");
            for (int j = 0; j < sqlNodes.getLength(); j++) {
                Element sql = (Element) sqlNodes.item(j);
                statements.put(sql.getAttribute("id"), sql.getTextContent().trim());
            }
            namespaces.add(new SqlStoreNamespace(namespace.getAttribute("id"), statements));
        }
        return namespaces;
    }

}
