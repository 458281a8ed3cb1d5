// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.http.javanet.response;

import org.lannenix.core.net.url.http.connection.HttpURLConnectionResolver;

public class DefaultJavanetHttpResponseBuilder implements JavanetHttpResponseBuilder {

    private final HttpURLConnectionResolver httpURLConnectionResolver;

    public DefaultJavanetHttpResponseBuilder(HttpURLConnectionResolver httpURLConnectionResolver) {
        this.httpURLConnectionResolver = httpURLConnectionResolver;
    }

}
