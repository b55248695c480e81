/*
 * Sets payment URLs one at a time or from a PaymentUrlPreset and returns an IRocketpayUrl from
 * getUrls; every argument and that result are non-null.
 */
package com.telvilia.mobile.payment.common.module;

import androidx.annotation.NonNull;

import com.telvilia.mobile.payment.common.IRocketpayUrl;
import com.telvilia.mobile.payment.common.PaymentUrlPreset;

public interface IRocketpayUrlManager {

    void setMobileApiSslUrl(@NonNull String mobileApiSslUrl);

    void setMobileWebUrl(@NonNull String mobileWebUrl);

    void setUrls(@NonNull PaymentUrlPreset preset);

    @NonNull
    IRocketpayUrl getUrls();
}
