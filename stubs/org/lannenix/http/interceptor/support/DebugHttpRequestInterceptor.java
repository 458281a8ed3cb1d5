// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.http.interceptor.support;

import org.lannenix.http.interceptor.HttpRequestInterceptor;

public class DebugHttpRequestInterceptor implements HttpRequestInterceptor {

}
