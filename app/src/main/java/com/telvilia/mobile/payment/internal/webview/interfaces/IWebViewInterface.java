/*
 * Declares the controls a web page host exposes: closing the page or going back with optional
 * animation, clearing history, allowing the hardware back key, setting text zoom, and custom back
 * and close actions.
 */
package com.telvilia.mobile.payment.internal.webview.interfaces;

import org.jetbrains.annotations.Nullable;

public interface IWebViewInterface {

    public void closeWebPage(boolean isAnimated);
    public void clearHistory(boolean isAnimated);
    public void historyBackOrCloseWebPage(boolean isAnimated);
    public void allowHwBackKey(final boolean allow);

    void setTextZoom(int textZoomPercentage, boolean forceZoom);

    void setCustomBackAction(@Nullable String action);

    void setCustomCloseAction(@Nullable String action);
}
