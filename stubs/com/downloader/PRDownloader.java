// Stand-in for the PRDownloader download library (not served here): a small HTTP-to-file downloader.
package com.downloader;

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
 * Entry point: {@code PRDownloader.download(url, dirPath, fileName).build()} gives a request; set
 * listeners, then {@code start(listener)} starts an HTTP GET on a background thread that writes to
 * {@code new File(dirPath, fileName)}. Every listener call is posted to the Android main thread.
 */
public class PRDownloader {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final int MAX_REDIRECTS = 5;

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static final class DownloadRequestBuilder {
        private final String url, dirPath, fileName;

        DownloadRequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }

    public static final class DownloadRequest {
        private final String url, dirPath, fileName;
        private OnStartOrResumeListener onStart;
        private OnProgressListener onProgress;
        private OnDownloadListener onDone;
        private Handler main;

        DownloadRequest(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
            onStart = listener;
            return this;
        }

        /** Pause is not supported here; the listener is accepted and never called. */
        public DownloadRequest setOnPauseListener(OnPauseListener listener) {
            return this;
        }

        /** Cancel is not supported here; the listener is accepted and never called. */
        public DownloadRequest setOnCancelListener(OnCancelListener listener) {
            return this;
        }

        public DownloadRequest setOnProgressListener(OnProgressListener listener) {
            onProgress = listener;
            return this;
        }

        /** Starts the download and returns its id (increasing from 1). */
        public int start(OnDownloadListener listener) {
            onDone = listener;
            main = new Handler(Looper.getMainLooper());
            // Ids here count up from 1 per process. PRDownloader derives the id from url, dirPath
            // and fileName, so the same request there gets the same id.
            int id = NEXT_ID.incrementAndGet();
            // Each download gets a new daemon thread, and no PRDownloader.initialize call is
            // needed first. The library needs that call and runs requests on its own executor.
            Thread t = new Thread(this::run, "download-" + id);
            t.setDaemon(true);
            t.start();
            return id;
        }

        private void run() {
            File out = new File(dirPath, fileName);
            if (onStart != null) main.post(onStart::onStartOrResume);
            HttpURLConnection conn = null;
            boolean opened = false;
            try {
                conn = open(url);
                long total = conn.getContentLengthLong();
                File parent = out.getParentFile();
                if (parent != null) parent.mkdirs();
                opened = true;
                // Bytes are written straight into the final file. The library writes to a
                // temporary file and renames it when the download completes.
                try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    long current = 0;
                    long lastPercent = -1;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        os.write(buf, 0, n);
                        current += n;
                        // Reported only with a known length (the caller divides by the total), once per percent step.
                        long percent = total > 0 ? current * 100 / total : -1;
                        if (total > 0 && percent != lastPercent && onProgress != null) {
                            lastPercent = percent;
                            final Progress snapshot = new Progress(current, total);
                            main.post(() -> onProgress.onProgress(snapshot));
                        }
                    }
                }
                if (onDone != null) main.post(onDone::onDownloadComplete);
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
                final Error error = new Error(description);
                main.post(() -> onDone.onError(error));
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
