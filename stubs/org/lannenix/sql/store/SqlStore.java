// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.sql.store;

import java.util.List;

import org.lannenix.sql.store.namespace.SqlStoreNamespace;

public interface SqlStore {

    void addNamespaces(List<SqlStoreNamespace> namespaces);

}
