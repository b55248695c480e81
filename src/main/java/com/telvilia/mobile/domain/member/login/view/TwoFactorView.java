/*
 * Callbacks the two-factor presenter uses to drive its screen's dialogs, close button and host
 * activity, on top of the shared web view title and GNB contracts.
 */
package com.telvilia.mobile.domain.member.login.view;

import com.telvilia.mobile.domain.webview.common.view.WebViewGnbInterface;
import com.telvilia.mobile.domain.webview.common.view.WebViewTitleInterface;

public interface TwoFactorView extends WebViewTitleInterface, WebViewGnbInterface {
    void hideCloseButton();

    void showToast(String message);

    void closeLoginActivity();

    void showConfirmDialog(String message);

    void showAlertDialog(String message);

    void showDataFailError();

    void showCloseButton();
}
