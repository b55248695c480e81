/*
 * Contract for launching the e-commerce web view; the only implementation in this document is the
 * anonymous handler in WebViewIntentHandler. Most methods are overloads of moveToWebViewActivity
 * that differ in how many launch options the caller gives. Options the caller leaves out are
 * filled with defaults by the implementation, such as -1 for style and animations and true for the
 * close button.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.platform.rds.theme.Theme;

public interface WebViewIntentHandlerInterface {
    /**
     * object should be an Activity or a Fragment; the implementation starts nothing for any other
     * type.
     */
    void moveToAdultAuthActivityWithResult(@NonNull Context context, @NonNull Object object, @NonNull String targetUrl);

    void moveToEventPage(Context context, String url, String bannerId);

    void moveToEventPage(Context context, String url, String bannerId, boolean isPrepare);

    /**
     * wantedRes is a string resource id for the title; zero or below means no title.
     */
    void moveToLiveChatWebView(Context context, String url, int wantedRes);

    void moveToPdpQna(Context context, String url);

    /**
     * A null theme is allowed and is treated like any theme other than the RLUX ones.
     */
    void moveToPdpQna(@Nullable Context context, @Nullable String url, @Nullable Theme theme);

    void moveToWebPage(Context context, String url);

    void moveToWebPage(Context context, String url, String title, boolean showTitleBar);

    void moveToWebViewActivity(Context context, String url);

    void moveToWebViewActivity(@NonNull Context context, @NonNull String url, @NonNull boolean closeButtonShow);

    void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow);

    void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow, int titleBarStyle);

    void moveToWebViewActivity(@NonNull Context context, @NonNull String url, boolean isTitleBarShow, @Nullable String title, boolean isTabMenuShow, int titleBarStyle, @Nullable String requestCode, @Nullable String fallbackRequestCode);

    /**
     * -1 for the animation resources is the value the shorter overloads pass when the caller gives
     * none.
     */
    void moveToWebViewActivity(@Nullable Context context, @Nullable String url, boolean isTitleBarShow, @Nullable String title, boolean isTabMenuShow, int titleBarStyle, @Nullable String requestCode, @Nullable String fallbackRequestCode, int animEnter, int animExit, int animFinishEnter, int animFinishExit, boolean closeButtonShow);

    /**
     * This overload and the twelve-argument one below are the only ones that carry theme,
     * native-loading and screen-mode options.
     */
    void moveToWebViewActivity(@Nullable Context context, @Nullable String url, boolean isTitleBarShow, @Nullable String title, boolean isTabMenuShow, int titleBarStyle, @Nullable String requestCode, @Nullable String fallbackRequestCode, int animEnter, int animExit, int animFinishEnter, int animFinishExit, boolean closeButtonShow, boolean disableNativeLoading, @Nullable Theme theme, @Nullable String screenMode);

    void moveToWebViewActivity(@NonNull Context context, @NonNull String url, boolean isTitleBarShow, @Nullable String title, @NonNull boolean isTabMenuShow, int titleBarStyle, @Nullable String requestCode, @Nullable String fallbackRequestCode, boolean closeButtonShow);

    void moveToWebViewActivity(@NonNull Context context, @NonNull String url, boolean isTitleBarShow, @Nullable String title, @NonNull boolean isTabMenuShow, int titleBarStyle, @Nullable String requestCode, @Nullable String fallbackRequestCode, boolean closeButtonShow, boolean disableNativeLoading, @Nullable Theme theme, @Nullable String screenMode);

    /**
     * Takes no titleBarStyle; the implementation passes -1.
     */
    void moveToWebViewActivity(@Nullable Context context, @Nullable String url, boolean isTitleBarShow, @Nullable String title, boolean isTabMenuShow, @Nullable String requestCode, @Nullable String fallbackRequestCode);

    void moveWebViewPage(Context context, String url, String title);
}
