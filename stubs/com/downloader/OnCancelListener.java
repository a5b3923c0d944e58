// Stand-in for the PRDownloader download library (not served here): a small HTTP-to-file downloader.
package com.downloader;

/** Cancel listener. Has no methods to implement; this stand-in never cancels. */
public interface OnCancelListener {
}
