/*
 * Declares a Retrofit endpoint for the simple-login data encryption. It POSTs an
 * EncryptRequestParam body with caller-supplied headers to a caller-supplied address and returns
 * an EncryptResponse as an RxJava Single.
 */
package com.telvilia.mobile.platform.member.authbridge.simplelogin;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface EncryptApi {
    /**
     * This path is repeated on Companion, so callers can read it as an interface constant or as
     * Companion.REQUEST_URL.
     */
    @NotNull
    String REQUEST_URL = "/api/encrypt/encryptSimpleLoginData";
    @NotNull
    Companion companion = Companion.instance;

    @POST
    @NotNull
    public Single<EncryptResponse> encryptPii(
            @Url @NotNull String domainUrl,
            @HeaderMap @NotNull Map<String, String> headers,
            @Body @NotNull EncryptRequestParam requestParam
    );

    final class Companion {
        @NotNull
        public static final String REQUEST_URL = "/api/encrypt/encryptSimpleLoginData";

        static final Companion instance = new Companion();
        private Companion() {
        }
    }
}
