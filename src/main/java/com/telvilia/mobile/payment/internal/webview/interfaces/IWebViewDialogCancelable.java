/*
 * Declares a single cancelDialog callback that takes no arguments and returns nothing.
 */
package com.telvilia.mobile.payment.internal.webview.interfaces;

public interface IWebViewDialogCancelable {
    void cancelDialog();
}
