// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.http.javanet.client;

import java.util.ArrayList;
import java.util.List;

import org.lannenix.http.client.HttpClient;
import org.lannenix.http.interceptor.HttpRequestInterceptor;
import org.lannenix.http.interceptor.HttpResponseInterceptor;
import org.lannenix.http.javanet.request.HttpURLConnectionBuilder;
import org.lannenix.http.javanet.response.JavanetHttpResponseBuilder;

public class DefaultJavanetHttpClient implements HttpClient {

    private final HttpURLConnectionBuilder httpURLConnectionBuilder;
    private final JavanetHttpResponseBuilder javanetHttpResponseBuilder;
    private final List<HttpRequestInterceptor> httpRequestInterceptors = new ArrayList<>();
    private final List<HttpResponseInterceptor> httpResponseInterceptors = new ArrayList<>();

    public DefaultJavanetHttpClient(HttpURLConnectionBuilder httpURLConnectionBuilder,
            JavanetHttpResponseBuilder javanetHttpResponseBuilder) {
        this.httpURLConnectionBuilder = httpURLConnectionBuilder;
        this.javanetHttpResponseBuilder = javanetHttpResponseBuilder;
    }

    @Override
    public void addHttpRequestInterceptors(List<HttpRequestInterceptor> httpRequestInterceptors) {
        this.httpRequestInterceptors.addAll(httpRequestInterceptors);
    }

    @Override
    public void addHttpResponseInterceptors(List<HttpResponseInterceptor> httpResponseInterceptors) {
        this.httpResponseInterceptors.addAll(httpResponseInterceptors);
    }

}
