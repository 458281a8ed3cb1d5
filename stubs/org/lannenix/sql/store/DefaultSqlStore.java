// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.sql.store;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lannenix.sql.store.namespace.SqlStoreNamespace;

public class DefaultSqlStore implements SqlStore {

    private final Map<String, SqlStoreNamespace> namespaces = new LinkedHashMap<>();

    @Override
    public void addNamespaces(List<SqlStoreNamespace> namespaces) {
        for (SqlStoreNamespace namespace : namespaces) {
            this.namespaces.put(namespace.getId(), namespace);
        }
    }

}
