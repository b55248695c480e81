/*
 * Sends files and form fields as one multipart/form-data POST through HttpConnector. prepare()
 * must run first: it builds the boundary byte arrays and adds the Connection and Content-Type
 * headers. send() uses those arrays to compute the total size, open the connection, and write
 * every field, then every file, then the closing boundary. bytesSent accumulates as bytes go out
 * and feeds notifyProgress against totalBytes. The cancel flag inherited from Uploader stops file
 * writing and skips reading the response.
 */
package com.telvilia.mobile.domain.review.uploader;

import android.util.Pair;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Locale;

public class MultipartUploader extends Uploader {

    private long bytesSent;
    private long totalBytes;

    private byte[] boundary;
    private byte[] closingBoundary;

    public MultipartUploader(String requestURL) {
        super("POST", requestURL);
    }

    /**
     * lastIndexOf returns -1 when there is no dot, which makes dotIndex 0, so the whole path
     * becomes the "extension". For "/a/photo.JPG", dotIndex is 9 and "jpg" is looked up. A path
     * ending in a dot yields "" and returns "octet-stream".
     */
    private static String getMimeType(File file) {
        String extension = null;
        String fileName = file.getAbsolutePath();
        int dotIndex = fileName.lastIndexOf('.') + 1;
        if (dotIndex >= 0 && dotIndex <= fileName.length())
            extension = fileName.substring(dotIndex);
        if (extension == null || extension.isEmpty())
            return "octet-stream";
        MimeTypeMap mtm = MimeTypeMap.getSingleton();
        String mimeType = mtm.getMimeTypeFromExtension(extension.toLowerCase(Locale.getDefault()));
        if (mimeType == null)
            return "octet-stream";
        return mimeType;
    }

    /**
     * Must count exactly the bytes writeParts writes, since in fixed-length mode the connection
     * expects that total. A field adds its boundary plus its header, which already includes the
     * value. A file adds its boundary, its header and its on-disk length. The closing boundary is
     * added once. With a 13-digit timestamp, each boundary is 26 bytes and the closing one is 28.
     */
    private long computeContentLength() throws UnsupportedEncodingException {
        long length = 0;
        for(Pair<String, String> formField: formFields) {
            byte[] header = buildFieldHeader(formField, charset);
            length += boundary.length;
            length += header.length;
        }
        for(Pair<String, File> file: files) {
            byte[] header = buildFileHeader(file, charset);
            length += boundary.length;
            length += header.length;
            length += file.second.length();
        }
        length += closingBoundary.length;
        return length;
    }

    private byte[] buildFileHeader(Pair<String, File> file, Charset charset) throws UnsupportedEncodingException {
        String fieldName = file.first;
        File uploadFile = file.second;
        String fileName = uploadFile.getName();
        String mimeType = getMimeType(uploadFile);
        String headerString = "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + mimeType + "\r\n\r\n";
        return headerString.getBytes(charset);
    }

    /**
     * The field value is appended inside the header bytes, so it is written and counted as part of
     * the header.
     */
    private static byte[] buildFieldHeader(Pair<String, String> formField, Charset charset) throws UnsupportedEncodingException {
        String fieldName = formField.first;
        String fieldValue = formField.second;
        String headerString = "Content-Disposition: form-data; name=\"" + fieldName + "\"\r\n\r\n"
                + fieldValue;
        return headerString.getBytes(charset);
    }

    /**
     * Form fields are all written even after a cancel, because only the file loop checks the flag.
     * The closing boundary is written in every case.
     */
    private void writeParts(final HttpConnector connector) throws IOException {
        for(Pair<String, String> formField: formFields) {
            connector.writeBody(boundary);

            byte[] header = buildFieldHeader(formField, charset);
            connector.writeBody(header);

            bytesSent += boundary.length;
            bytesSent += header.length;
            notifyProgress(bytesSent, totalBytes);
        }

        for(Pair<String, File> file: files) {
            if (canceled)
                break;

            connector.writeBody(boundary);
            byte[] header = buildFileHeader(file, charset);
            connector.writeBody(header);

            bytesSent += boundary.length;
            bytesSent += header.length;
            notifyProgress(bytesSent, totalBytes);

            writeFile(file.second);
        }

        connector.writeBody(closingBoundary);
    }

    /**
     * Writes through the inherited connector field, which send() has already set to the same
     * object passed to writeParts. A read or write IOException is swallowed, leaving the body
     * short, and the file is always closed.
     */
    private void writeFile(File file) throws FileNotFoundException {
        InputStream stream = new FileInputStream(file);
        try {
            int read;
            byte[] data = new byte[2048];
            while ((read = stream.read(data, 0, 2048)) > 0 && !canceled) {
                connector.writeBodyPart(data, read);
                bytesSent += read;
                notifyProgress(bytesSent, totalBytes);
            }
        } catch (IOException e) {
        } finally {
            try {
                stream.close();
            } catch (Exception ignore) {
            }
        }
    }


    @Override
    public void prepare() throws UnsupportedEncodingException {
        // The boundary text is "-------" followed by the current epoch milliseconds. Zero or one
        // file requests Connection: close, and more than one requests Keep-Alive.
        String boundaryString = "-------" + System.currentTimeMillis();
        addHeader("Connection", files.size() <= 1 ? "close" : "Keep-Alive");
        addHeader("Content-Type", "multipart/form-data; boundary=" + boundaryString);
        // Both boundaries start with CRLF and are ASCII-encoded independently of charset. The
        // closing form adds "--" before its CRLF.
        boundary = ("\r\n--" + boundaryString + "\r\n").getBytes(asciiCharset);
        closingBoundary = ("\r\n--" + boundaryString + "--\r\n").getBytes(asciiCharset);
    }


    @Override
    public void send() throws Exception {
        try {
            // The total is computed before opening the connection so it can set fixed-length mode.
            // In chunked mode it only serves as the progress total.
            totalBytes = computeContentLength();

            connector = HttpConnector.open(httpMethod, url);
            connector.setStreamingMode(fixedLengthStreaming, totalBytes);
            connector.setRequestHeaders(headers);

            writeParts(connector);

            // After a cancel, the response is never read and Uploader.run reports onCancel. A
            // non-2xx status reports "Server Error" without reading the body.
            if (!canceled) {
                if (connector.getResponseCode() / 100 == 2)
                    notifyData(connector.readResponse());
                else
                    notifyError(new IOException("Server Error"));
            }
        } finally {
            // Runs even when writing throws. The exception still propagates to Uploader.run, which
            // forwards it to onError.
            if (connector != null) {
                connector.disconnect();
            }
        }
    }
}
