// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.sql.store.namespace;

import java.util.Map;

public class SqlStoreNamespace {

    private final String id;

    /** statement text by statement id */
    private final Map<String, String> statements;

    public SqlStoreNamespace(String id, Map<String, String> statements) {
        this.id = id;
        this.statements = statements;
    }

    public String getId() {
        return id;
    }

}
