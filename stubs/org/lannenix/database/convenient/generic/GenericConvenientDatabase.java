// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.database.convenient.generic;

import java.util.List;

import org.lannenix.database.convenient.interceptor.ConvenientDatabaseInterceptor;

public class GenericConvenientDatabase {

    private final List<ConvenientDatabaseInterceptor> interceptors;

    public GenericConvenientDatabase(List<ConvenientDatabaseInterceptor> interceptors) {
        this.interceptors = interceptors;
    }

}
