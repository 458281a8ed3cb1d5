// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.http.javanet.request;

import org.lannenix.core.net.url.http.string.HttpUrlStringBuilderFactory;
import org.lannenix.http.request.body.HttpRequestBodyContentBuilder;

public class DefaultHttpURLConnectionBuilder implements HttpURLConnectionBuilder {

    private final HttpUrlStringBuilderFactory httpUrlStringBuilderFactory;
    private final HttpRequestBodyContentBuilder httpRequestBodyContentBuilder;

    public DefaultHttpURLConnectionBuilder(HttpUrlStringBuilderFactory httpUrlStringBuilderFactory, HttpRequestBodyContentBuilder httpRequestBodyContentBuilder) {
        this.httpUrlStringBuilderFactory = httpUrlStringBuilderFactory;
        this.httpRequestBodyContentBuilder = httpRequestBodyContentBuilder;
    }

}
