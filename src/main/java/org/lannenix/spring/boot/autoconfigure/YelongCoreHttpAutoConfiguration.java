/*
 * Wires a java.net-based HTTP client from default parts. A connection builder combines the URL
 * string builder factory from YelongCoreAutoConfiguration with a request body builder, and a
 * response builder relies on a connection resolver. The client then receives whatever request and
 * response interceptor beans exist. Two debug interceptors are added only when their yelong.http
 * properties are set to true, and every bean yields to an existing bean of its return type.
 */
package org.lannenix.spring.boot.autoconfigure;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.lannenix.core.net.url.http.connection.DefaultHttpURLConnectionResolver;
import org.lannenix.core.net.url.http.connection.HttpURLConnectionResolver;
import org.lannenix.core.net.url.http.string.HttpUrlStringBuilderFactory;
import org.lannenix.http.client.HttpClient;
import org.lannenix.http.interceptor.HttpRequestInterceptor;
import org.lannenix.http.interceptor.HttpResponseInterceptor;
import org.lannenix.http.interceptor.support.DebugHttpRequestInterceptor;
import org.lannenix.http.interceptor.support.DebugHttpResponseInterceptor;
import org.lannenix.http.javanet.client.DefaultJavanetHttpClient;
import org.lannenix.http.javanet.request.DefaultHttpURLConnectionBuilder;
import org.lannenix.http.javanet.request.HttpURLConnectionBuilder;
import org.lannenix.http.javanet.response.DefaultJavanetHttpResponseBuilder;
import org.lannenix.http.javanet.response.JavanetHttpResponseBuilder;
import org.lannenix.http.request.body.DefaultHttpRequestBodyContentBuilder;
import org.lannenix.http.request.body.HttpRequestBodyContentBuilder;
import org.lannenix.http.request.factory.DefaultHttpRequestFactory;
import org.lannenix.http.request.factory.HttpRequestFactory;

@Configuration
public class YelongCoreHttpAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public HttpRequestFactory httpRequestFactory() {
        return new DefaultHttpRequestFactory();
    }

    @Bean
    @ConditionalOnMissingBean
    public HttpRequestBodyContentBuilder httpRequestBodyContentBuilder() {
        return new DefaultHttpRequestBodyContentBuilder();
    }

    @Bean
    @ConditionalOnMissingBean
    public HttpURLConnectionBuilder httpURLConnectionBuilder(HttpUrlStringBuilderFactory httpUrlStringBuilderFactory,
            HttpRequestBodyContentBuilder httpRequestBodyContentBuilder) {
        // Needs a HttpUrlStringBuilderFactory bean; the default one is declared in
        // YelongCoreAutoConfiguration, and if there is none at all the context fails to start.
        return new DefaultHttpURLConnectionBuilder(httpUrlStringBuilderFactory, httpRequestBodyContentBuilder);
    }

    @Bean
    @ConditionalOnMissingBean
    public HttpURLConnectionResolver httpURLConnectionResolver() {
        return new DefaultHttpURLConnectionResolver();
    }

    @Bean
    @ConditionalOnMissingBean
    public JavanetHttpResponseBuilder javanetHttpResponseBuilder(HttpURLConnectionResolver httpURLConnectionResolver) {
        return new DefaultJavanetHttpResponseBuilder(httpURLConnectionResolver);
    }

    @Bean
    @ConditionalOnMissingBean
    public HttpClient httpClient(HttpURLConnectionBuilder httpURLConnectionBuilder,
            JavanetHttpResponseBuilder javanetHttpResponseBuilder,
            ObjectProvider<List<HttpRequestInterceptor>> httpRequestInterceptorsProvider,
            ObjectProvider<List<HttpResponseInterceptor>> httpResponseInterceptorsProvider) {
        // Interceptors are attached after construction, so the client exists even when no
        // interceptor beans are defined.
        HttpClient httpClient = new DefaultJavanetHttpClient(httpURLConnectionBuilder, javanetHttpResponseBuilder);
        // Each provider yields the list of matching beans, or null or an empty list when there are
        // none; CollectionUtils.isNotEmpty treats both alike, and only a non-empty list is added.
        List<HttpRequestInterceptor> httpRequestInterceptors = httpRequestInterceptorsProvider.getIfAvailable();
        if (CollectionUtils.isNotEmpty(httpRequestInterceptors)) {
            httpClient.addHttpRequestInterceptors(httpRequestInterceptors);
        }
        List<HttpResponseInterceptor> httpResponseInterceptors = httpResponseInterceptorsProvider.getIfAvailable();
        if (CollectionUtils.isNotEmpty(httpResponseInterceptors)) {
            // Response interceptors are added after request interceptors; a bean implementing both
            // types is matched by both providers and so is added to both lists.
            httpClient.addHttpResponseInterceptors(httpResponseInterceptors);
        }
        return httpClient;
    }
    
    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnProperty(prefix = "yelong.http", name = "debug-request", havingValue = "true", matchIfMissing = false)
    public DebugHttpRequestInterceptor debugHttpRequestInterceptor() {
        // Created only when yelong.http.debug-request is set to true; a missing property counts as
        // false.
        return new DebugHttpRequestInterceptor();
    }
    
    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnProperty(prefix = "yelong.http", name = "debug-response", havingValue = "true", matchIfMissing = false)
    public DebugHttpResponseInterceptor debugHttpResponseInterceptor() {
        // Follows the same rule under yelong.http.debug-response, independent of the request flag,
        // so either debug interceptor can be enabled on its own.
        return new DebugHttpResponseInterceptor();
    }
    
}
