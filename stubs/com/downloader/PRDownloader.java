// Stand-in for the download library the app calls as c.b (not served here): a small HTTP-to-file downloader.
package c.b;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entry point: {@code g.a(url, dirPath, fileName).a()} gives a request; set listeners, then
 * {@code K(listener)} starts an HTTP GET on a background thread that writes to
 * {@code new File(dirPath, fileName)}. Every listener call is posted to the Android main thread.
 */
public class g {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final int MAX_REDIRECTS = 5;

    public static Builder a(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static final class Builder {
        private final String url, dirPath, fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Request a() {
            return new Request(url, dirPath, fileName);
        }
    }

    public static final class Request {
        private final String url, dirPath, fileName;
        private f onStart;
        private e_2 onProgress;
        private c_2 onDone;
        private Handler main;

        Request(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Request F(f listener) {
            onStart = listener;
            return this;
        }

        /** Pause is not supported here; the listener is accepted and never called. */
        public Request D(d_2 listener) {
            return this;
        }

        /** Cancel is not supported here; the listener is accepted and never called. */
        public Request C(b_2 listener) {
            return this;
        }

        public Request E(e_2 listener) {
            onProgress = listener;
            return this;
        }

        /** Starts the download and returns its id (increasing from 1). */
        public int K(c_2 listener) {
            onDone = listener;
            main = new Handler(Looper.getMainLooper());
            int id = NEXT_ID.incrementAndGet();
            Thread t = new Thread(this::run, "c.b-download-" + id);
            t.setDaemon(true);
            t.start();
            return id;
        }

        private void run() {
            File out = new File(dirPath, fileName);
            if (onStart != null) main.post(onStart::a);
            HttpURLConnection conn = null;
            boolean opened = false;
            try {
                conn = open(url);
                long total = conn.getContentLengthLong();
                File parent = out.getParentFile();
                if (parent != null) parent.mkdirs();
                opened = true;
                try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    long current = 0;
                    long lastPercent = -1;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        os.write(buf, 0, n);
                        current += n;
                        // Reported only with a known length (the caller divides by b), once per percent step.
                        long percent = total > 0 ? current * 100 / total : -1;
                        if (total > 0 && percent != lastPercent && onProgress != null) {
                            lastPercent = percent;
                            final i snapshot = new i(current, total);
                            main.post(() -> onProgress.a(snapshot));
                        }
                    }
                }
                if (onDone != null) main.post(onDone::a);
            } catch (Exception e) {
                if (opened) out.delete();
                fail(e instanceof HttpStatusException ? e.getMessage() : e.toString());
            } finally {
                if (conn != null) conn.disconnect();
            }
        }

        /** GET with redirects followed manually, so http<->https hops work too. */
        private static HttpURLConnection open(String address) throws IOException {
            URL target = new URL(address);
            for (int hops = 0; ; hops++) {
                HttpURLConnection conn = (HttpURLConnection) target.openConnection();
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                int code = conn.getResponseCode();
                String location = conn.getHeaderField("Location");
                if (code >= 300 && code < 400 && location != null && hops < MAX_REDIRECTS) {
                    conn.disconnect();
                    target = new URL(target, location);
                    continue;
                }
                if (code < 200 || code >= 300) {
                    String msg = "HTTP " + code + (conn.getResponseMessage() != null ? " " + conn.getResponseMessage() : "")
                            + " for " + target;
                    conn.disconnect();
                    throw new HttpStatusException(msg);
                }
                return conn;
            }
        }

        private void fail(String description) {
            if (onDone != null) {
                final a_2 error = new a_2(description);
                main.post(() -> onDone.b(error));
            }
        }
    }

    private static final class HttpStatusException extends IOException {
        private static final long serialVersionUID = 1L;

        HttpStatusException(String message) {
            super(message);
        }
    }
}
