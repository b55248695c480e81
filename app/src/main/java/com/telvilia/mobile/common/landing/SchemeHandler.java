package com.telvilia.mobile.common.landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dagger.MapKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both nullable and non-null overloads exist. Only the web-link and app-link methods require a
 * non-null Uri.
 */
public interface SchemeHandler {

    /**
     * Intent:// scheme 처리
     * @param url		intent String
     */
    boolean handleIntentScheme(@Nullable Context context, @Nullable String url);

    boolean handleIntentScheme(@Nullable Context context, @Nullable Intent data);

    /**
     * scheme 들의 router 별 처리
     *
     * @param context context
     * @param url	url string
     * @return 자체처리 여부
     */
    boolean handleUrl(@Nullable Context context, @Nullable String url);
    /**
     * The return value tells whether the app handled the URL itself. When false, the caller keeps
     * responsibility for it.
     */
    boolean handleUrl(@Nullable Context context, @Nullable Uri url);

    /**
     * WEB Link 에 대한 처리
     *
     * @param context context
     * @param data url
     * @return true, 처리 여부
     */
    boolean handleUrlFromWebLink(@Nullable Context context, @NotNull Uri data);

    /**
     * Logs only, with no navigation.
     */
    void logCampaignDataForWeblink(@NotNull Uri data);

    /** 자사 스키마 여부**/
    boolean isCoupangScheme(@Nullable Uri uri);
    boolean isCoupangScheme(@Nullable String url);

    boolean handleAppLink(@Nullable Context context, @NotNull Uri appDeeplink);

    boolean isIntentscheme(@Nullable String url);

    @MapKey
    @Retention(RetentionPolicy.RUNTIME)
    @interface SchemeHandlerClassKey {
        String value();
    }

}
