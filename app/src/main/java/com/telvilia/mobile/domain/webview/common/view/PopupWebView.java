/*
 * View contract that a presenter uses to run a popup web page. The presenter sets and parses the
 * URLs, including a fallback URL, and loads them. It shows the web view either at once or
 * animated, sized by height or by width and margin values with their spec values. It also toggles
 * the progress and close controls, sets the background, color and alpha, passes result data back
 * and sends the user to login. Because it extends MvpView, the presenter holds only this interface
 * and not an activity.
 */
package com.telvilia.mobile.domain.webview.common.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.webview.common.dto.BackgroundVO;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

public interface PopupWebView extends MvpView {

    public void initView();

    public void loadUrl(String url);

    public void parseUrl(String queryParams);

    public void setCloseAnimationDuration(boolean isAnimation, final long duration);

    public void setUrls(String url, String fallbackUrl);

    public void showWebViewImmediately(int height);

    public void showWebViewImmediatelyMargins(int width, int margin, int widthSpec, int marginSpec);

    public void showWebViewWithAnimation(int height);

    public void showWebViewWithAnimationMagins(int width, int margin, int widthSpec,int marginSepc);

    public void showWebView(boolean through);

    public void showProgressBar(boolean isShow);

    public void showCloseButton();

    public void hideCloseButton();

    public void closeWebPage();

    public void setAnimationDuration(long duration);

    public void setWebViewAlpha(float alpha);

    public void setWebViewBackground(@NonNull final BackgroundVO background);

    public void setWebViewResultData(@Nullable final String resultData);

    void moveToLogin(@NonNull LoginParam loginParam);

    void loadLoginActivity(String url, boolean cache, String m);

    public void updateWebViewContainer(int width, int height);

    public void updateRootLayout(int width, int height);

    public void setBackgroundColor(@Nullable String rgba);

}
