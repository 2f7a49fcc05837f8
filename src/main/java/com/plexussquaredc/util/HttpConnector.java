/*
 * Makes blocking HTTP GET and form POST calls that send the stored session cookie and return the
 * body as UTF-8 text. Both paths finish in read, which applies the timeouts, drains the response
 * and always disconnects. Because the calls block, they must run off the Android main thread.
 */
package com.plexussquaredc.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP calls to the web services; each answers the response body.
 */
public class HttpConnector {

    public String sendGet(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Cookie", Util.getSession());
        return read(connection);
    }

    /** Posts a form body (name=value pairs joined by &). */
    public String sendPost(String url, String formBody) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Cookie", Util.getSession());
        // The body is written as given, so names and values must already be URL-encoded.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The output stream is closed before read asks for the response, which completes the
        // request.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(formBody.getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    private String read(HttpURLConnection connection) throws Exception {
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(60000);
        // getInputStream throws IOException for an error status such as 404 or 500, so those calls
        // throw instead of returning a body.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read answers -1 at the end of the stream.
            for (int read; (read = in.read(buffer)) != -1; ) body.write(buffer, 0, read);
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
