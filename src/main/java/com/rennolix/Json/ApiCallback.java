/*
 * Receives a request's parsed result on success, or an error message.
 */
package com.rennolix.Json;

public interface ApiCallback {
    void onSuccess(Object result);
    void onError(String error_message);
}
