/*
 * Bridges WebView JavaScript dialogs and page progress to the app: alert and confirm calls are
 * shown as non-cancelable popups whose buttons settle the JsResult, and progress updates are
 * forwarded to an OnWebViewListener. The popup created last is kept in one field so cancelDialog
 * can close it from outside. Before-unload prompts go to the platform default, and any exception
 * there is turned into a false return.
 */
package com.telvilia.mobile.commonui.web.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telvilia.mobile.commonui.web.IWebViewDialogCancelable;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.util.L;

public class MvpWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {

    private final Context context;
    private final OnWebViewListener listener;

    /**
     * Holds the popup created last by onJsAlert or onJsConfirm, or null after cancelDialog.
     */
    private Dialog dialog;

    public MvpWebChromeClient(Context context, OnWebViewListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onJsBeforeUnload(final WebView webView, final String url, final String message, final JsResult result) {
        // Exceptions thrown by the platform implementation are swallowed.
        try {
            final boolean ret = super.onJsBeforeUnload(webView, url, message, result);
            return ret;
        } catch (Exception ignored) { }
        return false;
    }

    /**
     * Returning true tells the WebView the app handles the alert, so the page waits until the
     * JsResult is confirmed or cancelled.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
        try {
            dialog = Popup.create(context)
                    .setMessage(message)
                    .setPositiveButton(DialogButtonInfo.of(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }))
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Runs when cancelDialog calls Dialog.cancel, so the page is not left
                            // waiting for a result that would never come.
                            result.cancel();
                        }
                    })
                    .setCancelable(false)
                    .build();
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // A BadTokenException means the context's window can no longer show dialogs;
            // cancelling the result lets the page's alert call return.
            L.e(this.getClass().getSimpleName(), e);
            result.cancel();
        }
        return true;
    }

    /**
     * Same popup as onJsAlert with a cancel button added; OK confirms, while the cancel button or
     * an outside cancel cancels, so the page's confirm() sees true or false.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
        try {
            dialog = Popup.create(context)
                    .setMessage(message)
                    .setPositiveButton(DialogButtonInfo.of(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }))
                    .setNegativeButton(DialogButtonInfo.of(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    }))
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            result.cancel();
                        }
                    })
                    .setCancelable(false)
                    .build();
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            L.e(this.getClass().getSimpleName(), e);
        }
        return true;
    }

    @Override
    public void cancelDialog() {
        // Calling cancel fires the popup's cancel listener, which cancels the pending JsResult;
        // clearing the field makes a second call do nothing.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Forwards the 0 to 100 progress value unchanged; listener must be non-null because it is
        // called without a check.
        listener.onProgress(newProgress);
    }

    public Context getContext() {
        return context;
    }
}
