/*
 * Declares title-bar controls: showing or hiding the logo, the back and close buttons, the whole
 * bar, a dim layer and the divider, and setting a nullable title. Every call also carries whether
 * it came from a click event.
 */
package com.telvilia.mobile.payment.internal.webview.interfaces;

import org.jetbrains.annotations.Nullable;

public interface ITitleBarAction {
    void showLogoImage(boolean showLogoImage, boolean callFromClickEvent);
    void showTitleBarBackBtn(boolean showBackBtn, boolean callFromClickEvent);
    void showTitleBarCloseBtn(boolean showCloseBtn, boolean callFromClickEvent);
    void showTitleBar(boolean showTitleBar, boolean callFromClickEvent);
    void showGnbDim(boolean showGnbDim, boolean callFromClickEvent);
    void showDivider(boolean showDivider, boolean callFromClickEvent);
    void setTitleName(@Nullable String title, boolean callFromClickEvent);
}
