/*
 * String constants for deep-link schemes and hosts, plus the extra key that marks app-built
 * deep-link intents.
 */
package com.telvilia.mobile.common.landing.internal;

public interface LandingConstants {
    String HOST_COUPANG = "shopapp";
    String HOST_KAKAO = "kakaolink";
    String SCHEME_KAKAO = "kakaoYOUR_KAKAO_APP_KEY";
    String KEY_INTERNAL_DEEPLINK = "KEY_INTERNAL_DEEPLINK";
    String INTERNAL_DEEPLINK_SCHEME = "shopapp://deeplink";
}
