/*
 * Contract for a title bar: show or hide the bar and its back and close buttons, give those
 * buttons non-null action strings, set a nullable title, and toggle dim and shadow.
 */
package com.telvilia.mobile.platform.webview.view.callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ITitleBarAction {

    void showTitleBar();
    void hideTitleBar();

    void showTitleBarBackBtn();
    void hideTitleBarBackBtn();
    void setTitleBarBackBtnAction(@NotNull String action);

    void showTitleBarCloseBtn();
    void hideTitleBarCloseBtn();
    void setTitleBarCloseBtnAction(@NotNull String action);

    void setTitleName(@Nullable String titleName);
    void showGnbDim(boolean show);
    void showShadowLine(boolean show);
}
