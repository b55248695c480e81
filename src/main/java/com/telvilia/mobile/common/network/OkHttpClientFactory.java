/*
 * Single-method contract for obtaining an OkHttpClient; the result is declared never null.
 */
package com.telvilia.mobile.common.network;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public interface OkHttpClientFactory {

    @NotNull
    OkHttpClient newInstance();
}
