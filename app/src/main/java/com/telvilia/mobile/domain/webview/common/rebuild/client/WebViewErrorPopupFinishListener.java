/*
 * Single boolean query about finishing when the error popup is dismissed.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

public interface WebViewErrorPopupFinishListener {
    boolean isFinishWhenDismissErrorPopup();
}
