/*
 * Sends form fields and files as one multipart/form-data POST and reports progress along the way.
 * onSetup picks a boundary, adds the content type, app and auth headers, and prebuilds the
 * delimiter bytes. onUpload must come after it: it sizes the body from those delimiters, opens the
 * connection, streams every field part and then every file part, writes the closing delimiter, and
 * reports either the response or an error. uploadedBytes and totalBytes are shared by the write
 * methods to drive notifyProgress.
 */
package com.telvilia.mobile.domain.review.data.file;

import android.util.Pair;
import android.webkit.MimeTypeMap;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.platform.member.cache.OAuthToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Locale;

public class MultipartUploader extends Uploader {
	/**
	 * The boundary line is CRLF, "--", the boundary, CRLF; it comes before every part. The closing
	 * boundary is the same but ends with "--" before its final CRLF, which marks the end of the
	 * body.
	 */
	private byte[] boundaryLine;
	private byte[] closingBoundary;
	private long uploadedBytes;
	private long totalBytes;
	private final DeviceUser deviceUser;
	private final ApplicationCodeDataSource applicationCodeSource;
	private final String appId;

	public MultipartUploader(String url, DeviceUser deviceUser
			, ApplicationCodeDataSource applicationCodeSource
			, String appId) {
		super("POST", url);
		this.deviceUser = deviceUser;
		this.applicationCodeSource = applicationCodeSource;
		this.appId = appId;
	}

	private static String getMimeType(File file) {
		String name = file.getAbsolutePath();
		// lastIndexOf returns -1 when there is no dot, giving position 0, so the whole path goes
		// to the lookup. A trailing dot gives an empty extension and "octet-stream". Example:
		// "/v/clip.MP4" yields "mp4" for the lookup.
		int position = name.lastIndexOf('.') + 1;
		String extension = (position >= 0 && position <= name.length()) ? name.substring(position) : null;
		String result;

		if (extension == null || extension.isEmpty()) {
			result = "octet-stream";
		} else {
			result = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.getDefault()));

			if (result == null) {
				result = "octet-stream";
			}
		}

		return result;
	}

	/**
	 * The total must equal the bytes actually written when fixed-length streaming is used.
	 * Example: a 30-byte boundary line, a 40-byte field part, a 90-byte file header, a 1000-byte
	 * file and a 32-byte closing boundary give 30+40+30+90+1000+32 = 1222.
	 */
	private long computeContentLength() {
		long formSize = 0;
        for (Pair<String, String> field : formFields) {
            formSize += (boundaryLine.length + buildFieldPart(field, charset).length);
        }

		long fileSize = 0;
        for (Pair<String, File> file : files) {
            // The file length is read here, at sizing time, while the content is streamed later by
            // writeFileContent.
            fileSize += (boundaryLine.length + buildFileHeader(file, charset).length + file.second.length());
        }

		return formSize + fileSize + closingBoundary.length;
	}

	private byte[] buildFileHeader(Pair<String, File> fileField, Charset charset) {
		// The header has no leading CRLF because the boundary line already ends with one. The
		// blank line at the end separates the headers from the file bytes.
		String builder = "Content-Disposition: form-data; name=" + "\"" + fileField.first + "\"" +
						 "; filename=" + "\"" + fileField.second.getName() + "\"" +
						 "\r\n" +
						 "Content-Type: " + getMimeType(fileField.second) +
						 "\r\n\r\n";
		return builder.getBytes(charset);
	}

	private static byte[] buildFieldPart(Pair<String, String> formField, Charset charset) {
		// The field value follows the blank line directly; the next boundary line starts with
		// CRLF, which ends the value.
		String builder = "Content-Disposition: form-data; name=" + "\"" + formField.first + "\"" +
						 "\r\n\r\n" +
						 formField.second;
		return builder.getBytes(charset);
	}

	private void writeFormParts(HttpConnector connector) throws IOException {
        for (Pair<String, String> field : formFields) {
            connector.writeBody(boundaryLine);
            byte[] fieldPart = buildFieldPart(field, charset);
            connector.writeBody(fieldPart);
            uploadedBytes += (boundaryLine.length + fieldPart.length);
            notifyProgress(uploadedBytes, totalBytes);
        }

        for (Pair<String, File> file : files) {
            // Cancelling skips the remaining files, but the form fields already sent and the
            // closing boundary are still written.
            if (cancelled) {
                break;
            }

            connector.writeBody(boundaryLine);
            byte[] fileHeader = buildFileHeader(file, charset);
            connector.writeBody(fileHeader);
            uploadedBytes += (boundaryLine.length + fileHeader.length);
            notifyProgress(uploadedBytes, totalBytes);
            writeFileContent(file.second);
        }

		connector.writeBody(closingBoundary);
	}

	private void writeFileContent(File file) throws FileNotFoundException {
		InputStream inputStream = new FileInputStream(file);
		byte[] buffer = new byte[2048];
		int length;
		
		try {
			while ((length = inputStream.read(buffer, 0, 2048)) > 0) {
				// Cancellation is checked after each read, so the chunk just read is dropped.
				// IOExceptions while copying are swallowed, and the loop over the remaining files
				// goes on.
				if (cancelled) {
					break;
				}

				connector.writeBytes(buffer, length);
				uploadedBytes += length;
				notifyProgress(uploadedBytes, totalBytes);
			}
		} catch (IOException ignored) {
		} finally {
			try {
				inputStream.close();
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	public void onSetup() {
		// The boundary is a run of dashes followed by the millisecond clock, so it is pure ASCII.
		String boundary = "-------" + System.currentTimeMillis();

		// With zero or one file the connection is closed after the request; with more than one,
		// Keep-Alive is requested.
		addHeader("Connection", (files.size() <= 1 ? "close" : "Keep-Alive"));
		addHeader("Content-Type", ("multipart/form-data; boundary=" + boundary));
		addHeader("coupang-app", deviceUser.getUserAgent());
		addHeader("X-COUPANG-APP-NAME", applicationCodeSource.getApplicationCode().getValue());
		if (CommonABTestMap.shouldAddPackageNameToNetworkHeader()) {
			addHeader("X-CP-APP-ID".toLowerCase(), appId);
		}

		OAuthToken token = deviceUser.getOauthToken();

		// A token with an empty access token or nonce adds no header for that value.
		if (token != null && token.getAccessToken().length() > 0) {
			addHeader("Authorization", ("Bearer " + token.getAccessToken()));
		}

		if (token != null && token.getNonce().length() > 0) {
			addHeader("x-coupang-sec-token-binding", token.getNonce());
		}

		// The delimiters are built here, which is why onUpload, through computeContentLength,
		// relies on onSetup having run first.
		boundaryLine = ("\r\n--" + boundary + "\r\n").getBytes(asciiCharset);
		closingBoundary = ("\r\n--" + boundary + "--\r\n").getBytes(asciiCharset);
	}

	@Override
	public void onUpload() throws IOException {
		try {
			totalBytes = computeContentLength();
			connector = HttpConnector.open(url, userAgent);
			connector.setStreamingMode(fixedLengthStreaming, totalBytes);
			connector.setRequestHeaders(headers);
			writeFormParts(connector);
			// After a cancel, neither a response nor an error is reported. The finally block still
			// disconnects in every case, including on exceptions.
			if (!cancelled) {
				if (connector.getResponseCode() / 100 == 2) {
					notifyResponse(connector.readResponseBody());
				} else {
					notifyError(new IOException("Server Error"));
				}
			}
		} finally {
			if (connector != null) {
				connector.disconnect();
			}
		}
	}
}
