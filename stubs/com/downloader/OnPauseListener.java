// Stand-in for the download library the app calls as c.b (not served here): a small HTTP-to-file downloader.
package c.b;

/** Pause listener. Accepted for API shape only; this stand-in never pauses. */
public interface d_2 {
    void onPause();
}
