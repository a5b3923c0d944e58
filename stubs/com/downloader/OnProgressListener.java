// Stand-in for the PRDownloader download library (not served here): a small HTTP-to-file downloader.
package com.downloader;

/** Progress listener: called on the main thread, only when the total size is known. */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
