/*
 * Listener with a single no-argument method, onBack, for back actions.
 */
package com.telvilia.mobile.platform.member.webview.view;

public interface MemberWebviewActivityBackListener {
    void onBack();
}
