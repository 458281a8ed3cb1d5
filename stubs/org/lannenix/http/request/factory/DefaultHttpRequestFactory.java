// Stand-in for the outside library type of this name; it holds only what this project calls.
package org.lannenix.http.request.factory;

public class DefaultHttpRequestFactory implements HttpRequestFactory {

}
