/*
 * Single callback that shows or hides a tab menu.
 */
package com.telvilia.mobile.domain.webview.common.view;

public interface WebViewShowTabMenuAction {
    void showTabMenu(boolean show);
}
