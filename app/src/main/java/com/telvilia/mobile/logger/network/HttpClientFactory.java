/*
 * Builds OkHttp clients with fixed timeouts, a one-connection pool and retry on connection
 * failure. An event listener is attached only when the constructor was given a non-null one. Each
 * createClient call builds a separate client with its own pool.
 */
package com.telvilia.mobile.logger.network;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

/**
 * Factory for creating OkHttp client
 */
public final class HttpClientFactory {

	private final EventListener eventListener;

	public HttpClientFactory(EventListener eventListener) {
		this.eventListener = eventListener;
	}

	/**
	 * Creates OkHttp client with default configuration
	 */
	public final OkHttpClient createClient() {
		// Connects wait up to 15 s, and reads and writes up to 20 s each. The pool keeps at most
		// one idle connection and evicts it after 15 s idle.
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.connectTimeout(15, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.writeTimeout(20, TimeUnit.SECONDS)
				.connectionPool(new ConnectionPool(1, 15, TimeUnit.SECONDS))
				.retryOnConnectionFailure(true);

		// A null listener is skipped, so the builder keeps OkHttp's default listener.
		if (eventListener != null) {
			builder.eventListener(eventListener);
		}

		return builder.build();
	}
}
