// Stand-in for the PRDownloader download library (not served here): a small HTTP-to-file downloader.
package com.downloader;

/** Completion listener; both calls come on the main thread. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
