// Stand-in for the download library the app calls as c.b (not served here): a small HTTP-to-file downloader.
package c.b;

/** Completion listener: a() on success, b(error) on failure; both on the main thread. */
public interface c_2 {
    void a();

    void b(a_2 error);
}
