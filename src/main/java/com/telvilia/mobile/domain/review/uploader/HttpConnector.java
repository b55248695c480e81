/*
 * Wraps one HttpURLConnection for a single request. open() configures it for input and output,
 * with no caching and no redirect following. The caller then sets the streaming mode and headers,
 * writes the body, and reads the status or response. HttpURLConnection rejects streaming-mode and
 * header changes once the output stream has been obtained, so those calls must precede writeBody.
 * disconnect() then closes the streams and the connection.
 */
package com.telvilia.mobile.domain.review.uploader;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpConnector {
    private HttpURLConnection connection;

    public static HttpConnector open(String httpMethod, String connectionURL) throws IOException {
        // The connect and read timeouts are both 10000 ms.
        return new HttpConnector(httpMethod, connectionURL, 10000, 10000);
    }

    private HttpConnector(String httpMethod, String connectionURL, int connectTimeout, int readTimeout) throws IOException {
        final URL url = new URL(connectionURL);
        connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setUseCaches(false);
        // Redirects are not followed, so a 3xx status is reported as is and readResponse reads the
        // error stream for it.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(httpMethod);
    }

    /**
     * Reads until read() returns 0 or -1. Any exception ends the loop and returns the bytes
     * gathered so far. getErrorStream may return null, and the resulting exception yields an empty
     * array.
     */
    private static byte[] readAll(final InputStream inputStream) {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        final byte[] buf = new byte[2048];
        try {
            int read;
            while((read = inputStream.read(buf, 0, 2048)) > 0)
                outputStream.write(buf, 0, read);
        } catch(final Exception ex) {}
        return outputStream.toByteArray();
    }

    /**
     * Each close is guarded on its own, so a failure (for example, an input stream never opened)
     * does not skip the later steps.
     */
    public void disconnect() {
        if(connection != null) {
            try {
                connection.getInputStream().close();
            } catch(final Exception ex) {}
            try {
                connection.getOutputStream().flush();
                connection.getOutputStream().close();
            } catch(final Exception ex) {}
            try {
                connection.disconnect();
            } catch(final Exception ex) {}
        }
    }

    public byte[] readResponse() throws IOException {
        InputStream inputStream = null;
        try {
            // Integer division picks the stream. 204/100 is 2 and selects the input stream, while
            // 404/100 is 4 and selects the error stream.
            final int status = connection.getResponseCode();
            if (status / 100 == 2)
                inputStream = connection.getInputStream();
            else
                inputStream = connection.getErrorStream();

            return readAll(inputStream);
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (Exception ex) {
                }
        }
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    /**
     * In fixed-length mode, exactly length body bytes must be written. Chunked mode with 0 lets
     * HttpURLConnection choose its default chunk size.
     */
    public void setStreamingMode(boolean fixedLengthMode, long length) {
        if (fixedLengthMode)
            connection.setFixedLengthStreamingMode(length);
        else
            connection.setChunkedStreamingMode(0);
    }

    /**
     * setRequestProperty replaces any earlier value for the same name, so the last duplicate
     * header wins.
     */
    public void setRequestHeaders(List<Pair<String, String>> headers) {
        for(final Pair<String, String> header: headers)
            connection.setRequestProperty(header.first, header.second);
    }

    public void writeBody(byte[] body) throws IOException {
        connection.getOutputStream().write(body, 0, body.length);
    }

    /**
     * Writes only the first length bytes of buf, which lets a reused read buffer be sent partly.
     */
    public void writeBodyPart(byte[] buf, int length) throws IOException {
        connection.getOutputStream().write(buf, 0, length);
    }
}
