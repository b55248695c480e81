package com.kakao.sdk.common;

/**
 * Stand-in for the Kakao SDK's KakaoSdk (com.kakao.sdk, not served by any registry). The SDK is
 * never initialized here: a() (the app key) is null, so callers see it as not initialized.
 */
public final class KakaoSdk {
    private KakaoSdk() {
    }

    public static String a() {
        return null;
    }
}
