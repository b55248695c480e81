/*
 * MVP view contract to check whether the title bar is hidden and to set its title.
 */
package com.telvilia.mobile.domain.webview.common.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface WebViewTitleInterface extends MvpView {
    boolean isHiddenTitleBar();

    void setTitleName(String title);
}
