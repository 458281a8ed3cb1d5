// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.core.cache.map;

import org.lannenix.core.cache.CacheManagerFactory;

public class DefaultMapCacheManagerFactory implements CacheManagerFactory {

}
