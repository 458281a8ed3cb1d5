// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.database.convenient.generic.factory;

import java.util.List;

import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.interceptor.ConvenientDatabaseInterceptor;

public interface GenericConvenientDatabaseFactory {

    GenericConvenientDatabase create(List<ConvenientDatabaseInterceptor> interceptors);

}
