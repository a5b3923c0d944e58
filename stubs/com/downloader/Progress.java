// Stand-in for the download library the app calls as c.b (not served here): a small HTTP-to-file downloader.
package c.b;

/** Progress snapshot: a = bytes written so far, b = total bytes (always > 0 when delivered). */
public final class i {
    public final long a;
    public final long b;

    i(long current, long total) {
        this.a = current;
        this.b = total;
    }
}
