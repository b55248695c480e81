/*
 * Single callback that shows or hides the bottom navigation.
 */
package com.telvilia.mobile.domain.webview.common.view;

public interface WebViewTabMenuInterface {
    void showBottomNavigation(boolean show);
}
