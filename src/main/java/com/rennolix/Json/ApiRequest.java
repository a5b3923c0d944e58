/*
 * Holds one API call's request type, target URL, success callback and error handler, all set by
 * the constructor. SettingsStore.sendRequest reads them back through the getters to configure a
 * RequestLauncher.
 */
package com.rennolix.Json;

public class ApiRequest {

    AppConstants.RequestType method;
    String url, tag;
    boolean enabled;
    ApiCallback callback;
    DownloadCallback parser;
    FinishCallback errorHandler;

    /**
     * The URL given here is passed to the launcher as its extra value, not as its target URL.
     */
    public ApiRequest(AppConstants.RequestType method, String url, ApiCallback callback, FinishCallback errorHandler) {
        this.method = method;
        this.url = url;
        this.callback = callback;
        this.errorHandler = errorHandler;
    }

    public ApiCallback getCallback() {
        return callback;
    }

    public DownloadCallback getParser() {
        return parser;
    }

    public FinishCallback getErrorHandler() {
        return errorHandler;
    }

    public String getUrl() {
        return url;
    }

    public AppConstants.RequestType getMethod() {
        return method;
    }

    public String getTag() {
        return tag;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
