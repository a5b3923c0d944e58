package com.rennolix.Json;

/**
 * Receives a download's start id, percent progress, completion path or failure text.
 */
public interface DownloadCallback {
    void onComplete(String mimeType, String filePath);

    void onFailure(String err);

    void onStart(int downloadId);

    void onProgress(int percent);
}
