// Stand-in for the PRDownloader download library (not served here): a small HTTP-to-file downloader.
package com.downloader;

/** Download failure: an HTTP status error or the exception that stopped the transfer. */
public final class Error {
    private final String description;

    Error(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "Download failed: " + description;
    }
}
