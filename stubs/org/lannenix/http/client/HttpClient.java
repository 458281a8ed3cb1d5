// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.http.client;

import java.util.List;

import org.lannenix.http.interceptor.HttpRequestInterceptor;
import org.lannenix.http.interceptor.HttpResponseInterceptor;

public interface HttpClient {

    void addHttpRequestInterceptors(List<HttpRequestInterceptor> httpRequestInterceptors);

    void addHttpResponseInterceptors(List<HttpResponseInterceptor> httpResponseInterceptors);

}
