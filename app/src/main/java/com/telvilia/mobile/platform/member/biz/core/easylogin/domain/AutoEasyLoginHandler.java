package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.foundation.arch.UseCase;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for reading and writing the auto easy login markers on URLs and intents. The same keys
 * are exposed as interface fields and through companion.
 */
public interface AutoEasyLoginHandler extends UseCase {

    @NotNull String EXTRA_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";
    @NotNull String QUERY_AUTO_EASY_LOGIN = "autoEasyLogin";
    @NotNull String QUERY_AUTO_EASY_LOGIN_ENTRY_DOMAIN = "autoEasyLoginEntryDomain";
    /**
     * The query key and the intent extra key share the value "isAutoEasyLogin". A marker written
     * to a URL and one written to an intent therefore use the same name.
     */
    @NotNull String QUERY_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";

    @NotNull
    static final Companion companion = Companion.INSTANCE;

    /**
     * 자동로그인 가능한지 판단
     * @return Boolean 자동로그인 가능 여부
     */
    boolean isAutoEasyLoginEligible(@NotNull String url);

    /**
     * 쿼리 파라미터 기반으로 자동로그인 요청 Url 여부 판단
     * @return Boolean
     */
    boolean isAutoEasyLogin(@NotNull String url);

   /**
   * 자동로그인 요청 Intent 여부 판단
   * @return Boolean
   */
   boolean isAutoEasyLogin(@NotNull Intent intent);


    /**
     * 자동로그인 여부 작성
     * @return String 자동로그인이 포함된 url
     */
   @NotNull
   String updateEnableAutoEasyLogin(@NotNull String url, @NotNull Function1<? super Uri,String> parseEntryDomain);

    /**
     * 자동로그인 결과 작성
     * @return String 자동로그인 요청 결과가 포함된 url
     */
    @NotNull
    String updateLoginResult(@NotNull String url);

    /**
     * 자동로그인 결과 작성
     * @return Intent 자동로그인 요청 결과가 포함된 intent
     */
    @NotNull
    Intent updateLoginResult(@NotNull Intent intent);

    /**
     * Repeats the interface constants with identical values. Change both places together, or
     * callers using companion and callers using the interface fields will read different keys.
     */
    final class Companion {

        @NotNull public static final String QUERY_AUTO_EASY_LOGIN = "autoEasyLogin";
        @NotNull public static final String QUERY_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";
        @NotNull public static final String QUERY_AUTO_EASY_LOGIN_ENTRY_DOMAIN = "autoEasyLoginEntryDomain";

        @NotNull public static final String EXTRA_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

}
