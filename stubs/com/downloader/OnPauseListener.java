// Stand-in for the PRDownloader download library (not served here): a small HTTP-to-file downloader.
package com.downloader;

/** Pause listener. Accepted for API shape only; this stand-in never pauses. */
public interface OnPauseListener {
    void onPause();
}
