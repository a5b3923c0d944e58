// Stand-in for the download library the app calls as c.b (not served here): a small HTTP-to-file downloader.
package c.b;

/** Start listener: called on the main thread when a download begins. */
public interface f {
    void a();
}
