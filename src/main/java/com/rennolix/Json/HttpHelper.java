/*
 * Makes one blocking call with HttpURLConnection, optionally writing a UTF-8 JSON body, and reads
 * the whole reply into a string. getInputStream throws on error statuses of 400 and up, so those
 * replies take the same catch path as timeouts and unreachable hosts.
 */
package com.rennolix.Json;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a JSON body to the backend and returns the reply as text. Any failure gives
 * "Connection Error", which RequestLauncher turns into a toast and an onError.
 */
public class HttpHelper {

    public static String request(String url, String body, String method) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // Each limit is 15 seconds, so a silent server fails after 15 s to connect, plus up to
            // 15 s for each stalled read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // A null body sends no payload and no Content-Type header.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; )
                    reply.write(buffer, 0, n);
                // Decoding only after every byte is read avoids splitting a multi-byte character
                // across two 4096-byte reads.
                return reply.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return "Connection Error";
        }
    }
}
