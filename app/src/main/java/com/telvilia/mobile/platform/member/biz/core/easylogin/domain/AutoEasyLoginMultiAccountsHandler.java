package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.foundation.arch.UseCase;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Multi-account counterpart of AutoEasyLoginHandler. Its keys carry a "MultiAccounts" suffix, so
 * both flows can mark one URL without colliding. isAutoEasyLogin and updateLoginResult have the
 * same signatures in both interfaces, so a class implementing both gets one method serving both.
 */
public interface AutoEasyLoginMultiAccountsHandler extends UseCase {

    @NotNull String EXTRA_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";
    @NotNull String QUERY_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "autoEasyLoginMultiAccounts";
    @NotNull String QUERY_AUTO_EASY_LOGIN_MULTI_ACCOUNTS_ENTRY_DOMAIN = "autoEasyLoginMultiAccountsEntryDomain";
    /**
     * The query and extra keys share the value "isAutoEasyLoginMultiAccounts", so URL and intent
     * markers use one name.
     */
    @NotNull String QUERY_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";

    @NotNull
    static final Companion companion = Companion.INSTANCE;

    /**
     * 복수계정 자동로그인 가능한지 판단
     * @return Boolean 자동로그인 가능 여부
     */
    boolean isAutoEasyLoginMultiAccountsEligible(@NotNull String url);

    /**
     * 쿼리 파라미터 기반으로 복수계정 자동로그인 요청 Url 여부 판단
     * @return Boolean
     */
    boolean isAutoEasyLogin(@NotNull String url);

   /**
   * 복수계정 자동로그인 요청 Intent 여부 판단
   * @return Boolean
   */
   boolean isAutoEasyLogin(@NotNull Intent intent);


    /**
     * 복수계정 자동로그인 여부 작성
     * @return String 복수계정 자동로그인이 포함된 url
     */
   @NotNull
   String updateEnableAutoEasyLoginMultiAccounts(@NotNull String url, @NotNull Function1<? super Uri,String> parseEntryDomain);

    /**
     * 복수계정 자동로그인 결과 작성
     * @return String 복수계정 자동로그인 요청 결과가 포함된 url
     */
    @NotNull
    String updateLoginResult(@NotNull String url);

    /**
     * 복수계정 자동로그인 결과 작성
     * @return Intent 복수계정 자동로그인 요청 결과가 포함된 intent
     */
    @NotNull
    Intent updateLoginResult(@NotNull Intent intent);

    /**
     * Mirrors the interface constants. Keep the values identical in both places.
     */
    final class Companion {

        @NotNull public static final String QUERY_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "autoEasyLoginMultiAccounts";
        @NotNull public static final String QUERY_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";
        @NotNull public static final String QUERY_AUTO_EASY_LOGIN_MULTI_ACCOUNTS_ENTRY_DOMAIN = "autoEasyLoginMultiAccountsEntryDomain";

        @NotNull public static final String EXTRA_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

}
