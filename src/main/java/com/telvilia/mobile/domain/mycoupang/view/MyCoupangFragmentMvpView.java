/*
 * Callbacks the presenter uses to drive this screen: show messages, build either a title-bar or a
 * closeable page around a URL, load URLs, update tab state and query back navigation.
 */
package com.telvilia.mobile.domain.mycoupang.view;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface MyCoupangFragmentMvpView extends MvpView {
    void showToast(@NonNull final String message);
    void showTitleBarPage(@NonNull final TitleBarStyle titleBarStyle, @NonNull final String url);
    void updateTabMenuState(boolean unloadWebView);
    void loadUrl(@NonNull final String url);
    void showConfirmDialog(@NonNull final String message);
    void showCloseablePage(@NonNull final String url);
    boolean canGoBack();
}
