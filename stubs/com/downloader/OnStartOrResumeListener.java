// Stand-in for the PRDownloader download library (not served here): a small HTTP-to-file downloader.
package com.downloader;

/** Start listener: called on the main thread when a download begins. */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
