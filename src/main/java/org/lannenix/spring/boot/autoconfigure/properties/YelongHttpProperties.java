/*
 * Two switches for logging HTTP requests and responses; as plain boolean fields both start as
 * false, so logging stays off unless a binder or caller turns it on.
 */
package org.lannenix.spring.boot.autoconfigure.properties;

/**
 * http 配置
 */
public class YelongHttpProperties {

    /** 打印请求到日志中（info）级别 */
    private boolean debugRequest;

    /** 打印响应到日志中（info）级别 */
    private boolean debugResponse;

    public boolean isDebugRequest() {
        return debugRequest;
    }

    public void setDebugRequest(boolean debugRequest) {
        this.debugRequest = debugRequest;
    }

    public boolean isDebugResponse() {
        return debugResponse;
    }

    public void setDebugResponse(boolean debugResponse) {
        this.debugResponse = debugResponse;
    }

}
