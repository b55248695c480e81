/*
 * Declares the base URLs the payment code reads: three getters, all non-null, and setters that let
 * only the API and web URLs be replaced.
 */
package com.telvilia.mobile.payment.common;

import androidx.annotation.NonNull;

public interface IRocketpayUrl {
    @NonNull
    String getMobileApiSslUrl();

    @NonNull
    String getMobileWebUrl();

    @NonNull
    String getRocketpayManagementLoginUrl();

    void setMobileApiSslUrl(@NonNull String url);

    void setMobileWebUrl(@NonNull String url);
}
