// Stand-in for the download library the app calls as c.b (not served here): a small HTTP-to-file downloader.
package c.b;

/** Progress listener: called on the main thread, only when the total size is known (b > 0). */
public interface e_2 {
    void a(i progress);
}
