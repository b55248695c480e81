/*
 * Single callback for cancelling a web view dialog.
 */
package com.telvilia.mobile.domain.webview.common;

public interface IWebViewDialogCancelable {

    void cancelDialog();
}
