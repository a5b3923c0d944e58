// Stand-in for the download library the app calls as c.b (not served here): a small HTTP-to-file downloader.
package c.b;

/** Download failure: an HTTP status error or the exception that stopped the transfer. */
public final class a_2 {
    private final String description;

    a_2(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "Download failed: " + description;
    }
}
