/*
 * Builds a new default OkHttpClient on each call, with its own default settings and connection
 * pool.
 */
package com.telvilia.mobile.common.network;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactoryImpl implements OkHttpClientFactory {

    @Override
    public OkHttpClient newInstance() {
        return new OkHttpClient();
    }
}
