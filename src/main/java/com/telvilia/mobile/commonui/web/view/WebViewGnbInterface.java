/*
 * Visibility switches for the navigation bar's dim layer, shadow line, back button and close
 * button. WebAppGnbControlInterface posts each call to the UI thread.
 */
package com.telvilia.mobile.commonui.web.view;

public interface WebViewGnbInterface {

    void setGnbDimVisible(boolean isShow);

    void setShadowLineVisible(boolean isShow);

    void setBackButtonVisible(boolean isShow);

    void setCloseButtonVisible(boolean isShow);
}
