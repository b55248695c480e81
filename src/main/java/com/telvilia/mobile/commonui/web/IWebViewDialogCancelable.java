/*
 * Single-method contract for an object that can cancel its web view dialog.
 */
package com.telvilia.mobile.commonui.web;

public interface IWebViewDialogCancelable {
    void cancelDialog();
}
