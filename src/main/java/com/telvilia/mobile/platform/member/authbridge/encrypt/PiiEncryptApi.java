/*
 * Declares a Retrofit endpoint that POSTs a plain-text request body, with caller-supplied headers,
 * to a caller-supplied address. It returns the encryption response as an RxJava Single.
 */
package com.telvilia.mobile.platform.member.authbridge.encrypt;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PiiEncryptApi {
    /**
     * The same relative path is also declared on Companion, so it can be read either as an
     * interface constant or through the companion.
     */
    @NotNull
    String REQUEST_URL = "/api/encrypt/loginPreInput";
    @NotNull
    Companion companion = Companion.instance;

    @POST
    @NotNull
    public Single<PiiEncryptResponse> encryptPii(
            @Url @NotNull String domainUrl,
            @HeaderMap @NotNull Map<String, String> headers,
            @Body @NotNull EncryptPlainTextRequestParam requestParam
    );

    final class Companion {
        @NotNull
        public static final String REQUEST_URL = "/api/encrypt/loginPreInput";

        static final Companion instance = new Companion();
        private Companion() {
        }
    }
}
