// Stand-in for the download library the app calls as c.b (not served here): a small HTTP-to-file downloader.
package c.b;

/** Cancel listener. Has no methods to implement; this stand-in never cancels. */
public interface b_2 {
}
