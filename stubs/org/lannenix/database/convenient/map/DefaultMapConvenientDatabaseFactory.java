// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.database.convenient.map;

import java.util.List;

import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.generic.factory.GenericConvenientDatabaseFactory;
import org.lannenix.database.convenient.interceptor.ConvenientDatabaseInterceptor;

public class DefaultMapConvenientDatabaseFactory implements GenericConvenientDatabaseFactory {

    @Override
    public GenericConvenientDatabase create(List<ConvenientDatabaseInterceptor> interceptors) {
        return new GenericConvenientDatabase(interceptors);
    }

}
