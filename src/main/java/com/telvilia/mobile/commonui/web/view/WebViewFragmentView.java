/*
 * View contract for the web page fragment. It joins the navigation bar, progress bar and title
 * contracts with page loading, history, cookies, script evaluation, error views, sharing and image
 * capture. Several JavaScript bridges call these methods directly, for example the live chat
 * bridge uses getImageData, requestCamera and requestChoosePicture.
 */
package com.telvilia.mobile.commonui.web.view;

import android.net.Uri;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

public interface WebViewFragmentView extends WebViewGnbInterface, WebViewProgressBarInterface, WebViewTitleInterface {
    void openUri(Uri uri);

    void sendLoggingEvent(LoggingVO loggingVO);

    void showPaymentAlert(String actionScheme, boolean isRetry, String defaultUrl);

    void setPullToRefreshEnabled(boolean enabled);

    void setProgressValue(int value);

    void loadUri(Uri uri);

    void loadUrl(String url);

    void loadUrlWithReferer(String url, String referer);

    void setTitleBarColor(int color);

    void setHeaderText(String title);

    void hideErrorView();

    void setShareUrl(String url);

    void reloadPage();

    void setDeepLink(String deepLink);

    void goBackInHistory();

    void setUserAgentSuffix(String userAgentSuffix);

    void evaluateScript(String script);

    void setCookie(String cookie);

    void showErrorView();

    void setOriginalUrl(String originalUrl);

    void clearHistory();

    void hideKeyboard();

    void setJoinUrl(String join);

    void showLoginPage();

    void showShareDialog();

    void hideCloseButton();

    /**
     * The returned string goes straight back to page script through
     * WebAppLivechatJavaScriptInterface.getImageData.
     */
    String getImageData();

    void requestCamera();

    void requestChoosePicture();

    void refreshPage();
}
