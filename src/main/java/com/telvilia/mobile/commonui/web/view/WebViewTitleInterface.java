/*
 * Page title contract. isTitleFixed lets WebAppSyncTitleNameInterface ignore titles that the page
 * sends.
 */
package com.telvilia.mobile.commonui.web.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface WebViewTitleInterface extends MvpView {
    boolean isTitleFixed();
    void setTitleName(String title);
}
