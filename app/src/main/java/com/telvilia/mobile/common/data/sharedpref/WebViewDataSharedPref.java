package com.telvilia.mobile.common.data.sharedpref;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public interface WebViewDataSharedPref {

    /**
     * 전달받은 key-value pair를 저장한다
     *
     * @param data 전달받은 데이터
     */
    void saveData(@Nullable String data) throws JSONException;

    /**
     * 저장한 key value pair를 key를 이용해서 전달받는 기능
     *
     * @param key 저장할 때 전달한 key
     * @return {@code key}에 해당하는 value
     */
    @NotNull
    String queryNativeKeyValue(@Nullable String key);

    boolean shouldShowPacSignUp();

    boolean shouldShowPacCardIssuance();

    boolean shouldShowPacUsagePromotion();

    /**
     * Never null, so callers can iterate without checks.
     */
    @NotNull
    Map<String, Long> getSdpLandingApiNotDisplayUntilMsMap();

    boolean isFreeShippingWowSignUpPacSuppressed();

    boolean isFasterPddWowSignUpPacSuppressed();
}
