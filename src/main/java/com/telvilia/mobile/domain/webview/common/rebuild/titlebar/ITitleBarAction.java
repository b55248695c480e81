/*
 * Contract for controlling a web view title bar. It covers showing or hiding the bar, its back and
 * close buttons, and a separate web view close button. It also sets their images, actions and the
 * title text, handles the wish toggle, and applies a whole title bar info object at once.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.titlebar;

import com.telvilia.mobile.common.dto.product.TitleBarInfoVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface  ITitleBarAction {

    void hideWebviewViewCloseBtn();
    void showWebviewViewCloseBtn();
    void setWebviewCloseAction(@NotNull String newValue);

    void hideTitleBarBackBtn();
    void showTitleBarBackBtn();
    void setTitleBarBackBtnImage(@NotNull String newValue);
    void setTitleBarBackBtnAction(@NotNull String newValue);

    void hideTitleBarCloseBtn();
    void showTitleBarCloseBtn();
    void setTitleBarCloseBtnImage(@NotNull String newValue);
    void setTitleBarCloseBtnAction(@NotNull String newValue);

    void showTitleBar();
    void hideTitleBar();
    void setTitleName(@Nullable String titleName);
    void onClickWishButton(boolean willBeSelected);

    void updateTitleBar(@NotNull TitleBarInfoVO titleBarInfoVO);
}
