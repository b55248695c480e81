/*
 * Wraps one HttpURLConnection, instrumented by Firebase Performance, for a single request. The
 * call order is: open sets the method and timeouts; callers then set the streaming mode and
 * headers, write the body, read the status and response, and finally call disconnect. The
 * streaming mode and headers must be set before the first body write, because HttpURLConnection
 * rejects both once it is connected.
 */
package com.telvilia.mobile.domain.review.data.file;

import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpConnector {
	private HttpURLConnection connection;

	private HttpConnector(String method, String url, int connTimeout, int readTimeout) throws IOException {
		connection = (HttpURLConnection) FirebasePerfUrlConnection
				.instrument(new URL(url).openConnection());
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setConnectTimeout(connTimeout);
		connection.setReadTimeout(readTimeout);
		connection.setUseCaches(false);
		// Redirects are not followed, so a 3xx status reaches the caller as it is.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod(method);
	}

	public static HttpConnector open(String method, String url) throws IOException {
		// Both the connect and read timeouts are 10000 ms.
		return new HttpConnector(method, url, 10000, 10000);
	}

	private static byte[] readFully(InputStream in) {
		ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[2048];
		int readSize;

		try {
			// Reads in 2048-byte chunks until read returns 0 or -1. Any exception ends the loop,
			// and the bytes gathered so far are returned.
			while ((readSize = in.read(buffer, 0, 2048)) > 0) {
				outBytes.write(buffer, 0, readSize);
			}
		} catch (Exception ignored) {
		}

		return outBytes.toByteArray();
	}

	/**
	 * Each close step has its own try, so a failure in one still lets the later steps run.
	 */
	public void disconnect() {
		if (connection != null) {
			try {
				connection.getInputStream().close();
			} catch (Exception ignored) {
			}

			try {
				connection.getOutputStream().flush();
				connection.getOutputStream().close();
			} catch (Exception ignored) {
			}

			try {
				connection.disconnect();
			} catch (Exception ignored) {
			}
		}
	}

	public byte[] readResponseBody() throws IOException {
		InputStream rawInput = null;

		try {
			// Integer division groups status codes into classes: 204/100 is 2, so the body is read
			// from the input stream, while 404/100 is 4, so it is read from the error stream. A
			// null error stream gives an empty array, because readFully swallows the failure.
			if (connection.getResponseCode() / 100 == 2) {
				rawInput = connection.getInputStream();
			} else {
				rawInput = connection.getErrorStream();
			}

			return readFully(rawInput);
		} finally {
			if (rawInput != null) {
				try {
					rawInput.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	public int getResponseCode() throws IOException {
		return connection.getResponseCode();
	}

	public void setStreamingMode(boolean fixedSize, long streamSize) {
		if (fixedSize) {
			connection.setFixedLengthStreamingMode(streamSize);
		} else {
			// A chunk length of 0 lets HttpURLConnection choose its default chunk size.
			connection.setChunkedStreamingMode(0);
		}
	}

	public void setRequestHeaders(List<Pair<String, String>> headers) {
		for (Pair<String, String> header : headers) {
			connection.setRequestProperty(header.first, header.second);
		}
	}

	public void writeBody(byte[] body) throws IOException {
		connection.getOutputStream().write(body, 0, body.length);
	}

	/**
	 * Writes only the first length bytes, which allows a partly filled read buffer to be sent.
	 */
	public void writeBytes(byte[] buff, int length) throws IOException {
		connection.getOutputStream().write(buff, 0, length);
	}
}
