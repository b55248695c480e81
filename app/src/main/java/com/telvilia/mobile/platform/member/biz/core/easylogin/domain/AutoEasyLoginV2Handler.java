package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.foundation.arch.UseCase;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * V2 contract. Unlike the first version, the login result is a caller-supplied string. V2 also
 * adds a flag for letting failed users auto log in, a UI variant query key, and an explicit
 * buildLoginUri step.
 */
public interface AutoEasyLoginV2Handler extends UseCase {

    @NotNull String EXTRA_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";
    @NotNull String EXTRA_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = "enableAutoEasyLoginFromFailedUser";
    @NotNull String QUERY_AUTO_EASY_LOGIN_V2 = "autoEasyLoginV2";
    @NotNull String QUERY_AUTO_EASY_LOGIN_V2_ENTRY_DOMAIN = "autoEasyLoginV2EntryDomain";
    /**
     * Result query and result extra share "autoEasyLoginV2Result". The failed-user query and extra
     * share "enableAutoEasyLoginFromFailedUser". Each key therefore names the same value whether
     * it comes from a URL or an intent.
     */
    @NotNull String QUERY_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";
    /**
     * The UI variant and entry domain keys have no intent-extra counterpart among these constants.
     */
    @NotNull String QUERY_AUTO_EASY_LOGIN_V2_UI_VARIANT = "autoEasyLoginV2UiVariant";
    @NotNull String QUERY_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = "enableAutoEasyLoginFromFailedUser";

    @NotNull
    static final Companion companion = Companion.INSTANCE;

    /**
     * 자동로그인 V2 가능한지 판단
     * @return Boolean 자동로그인 V2 가능 여부
     */
    boolean isAutoEasyLoginEligible(@NotNull String url);

    /**
     * url을 Uri 객체로 변환
     */
    @NotNull
    Uri buildLoginUri(@NotNull String url);

    /**
     * 자동로그인 V2 여부 작성
     * @return String 자동로그인이 포함된 url
     */
   @NotNull
   String updateEnableAutoEasyLogin(@NotNull String url, @NotNull Function1<? super Uri, String> parseEntryDomain);

    /**
     * 자동로그인 V2 결과 작성
     * @return String 자동로그인 V2 요청 결과가 포함된 url
     */
    @NotNull
    String updateLoginResult(@NotNull String url, @NotNull String loginResult);

    /**
     * 자동로그인 V2 결과 작성
     * @return Intent 자동로그인 V2 요청 결과가 포함된 intent
     */
    @NotNull
    Intent updateLoginResult(@NotNull Intent intent, @NotNull String loginResult);

    /**
     * 자동로그인 V2 실패 유저 자동로그인 허용 여부 작성
     * @return String 대상 여부가 포함된 url
     */
    @NotNull
   String updateLoginResultFromFailedUser(@NotNull String url, @NotNull String enableAutoEasyLoginFromFailedUser);

    /**
     * 자동로그인 V2 결과 확인
     * @return String 자동로그인 V2 요청 결과
     */
    @NotNull
    String getAutoEasyLoginResult(@NotNull String url);

    /**
     * 자동로그인 V2 결과 확인
     * @return String 자동로그인 V2 요청 결과
     */
    @NotNull
    String getAutoEasyLoginResult(@NotNull Intent intent);


    /**
     * 자동로그인 V2 실패 유저 자동로그인 허용
     * @return String 자동로그인 V2 실패 유저 자동로그인 허용 여부
     */
    @NotNull
    String getEnableAutoEasyLoginFromFailedUser(@NotNull String url);

    /**
     * Mirrors the interface constants with the same values. Change both together, or the two
     * access paths will disagree on key names.
     */
    final class Companion {

        @NotNull public static final String QUERY_AUTO_EASY_LOGIN_V2 = "autoEasyLoginV2";
        @NotNull public static final String QUERY_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";
        @NotNull public static final String QUERY_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = "enableAutoEasyLoginFromFailedUser";
        @NotNull public static final String QUERY_AUTO_EASY_LOGIN_V2_ENTRY_DOMAIN = "autoEasyLoginV2EntryDomain";
        @NotNull public static final String QUERY_AUTO_EASY_LOGIN_V2_UI_VARIANT = "autoEasyLoginV2UiVariant";

        @NotNull public static final String EXTRA_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";
        @NotNull public static final String EXTRA_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = "enableAutoEasyLoginFromFailedUser";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

}
