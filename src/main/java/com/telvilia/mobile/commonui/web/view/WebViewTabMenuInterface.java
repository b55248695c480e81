/*
 * Shows or hides the bottom navigation. WebAppSyncTabMenuInterface calls it straight from page
 * script.
 */
package com.telvilia.mobile.commonui.web.view;

public interface WebViewTabMenuInterface {
    void showBottomNavigation(boolean isShow);
}
