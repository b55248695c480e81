/*
 * Chrome client that passes page load progress on to a listener and replaces the web view's
 * JavaScript alert and confirm boxes with app popups. Each popup settles the pending JsResult
 * through its buttons or its cancel listener. If the window can't host a dialog, the result is
 * cancelled so the page script doesn't stay waiting. The last popup created is kept in a field, so
 * cancelDialog can cancel it later from outside.
 */
package com.telvilia.mobile.domain.webview.common.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.foundation.util.L;

public class MvpWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
    private final Context context;
    private final OnWebViewListener listener;

    /**
     * Holds the most recently created popup. Each alert or confirm overwrites it, and only
     * cancelDialog clears it.
     */
    private Dialog dialog;

    public MvpWebChromeClient(@NonNull final Context context, @NonNull final OnWebViewListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Forwards the progress value after the default handling, which WebView reports in the
        // range 0 to 100.
        listener.onWebViewProgressChanged(newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        try {
            // The popup is assigned before it is shown, so the field refers to the new popup even
            // if showing it throws.
            TouchHookDispatcher.showDialog(dialog = Popup.builder(context)
                    .setMessage(message)
                    .setRightButton(DialogButtonInfo.createPrimaryTextButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }))
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            result.cancel();
                        }
                    })
                    .setCancelable(false)
                    .create()
            );
        } catch (WindowManager.BadTokenException e) {
            L.d(getClass().getSimpleName(), e);
            // Cancelling on failure reports the alert as dismissed; without this the page's script
            // would stay waiting for a result that never arrives.
            result.cancel();
        }
        // Returning true tells WebView that the app handles the dialog, so no default box appears
        // and the result must be settled here.
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        boolean returnValue = false;
        try {
            // Any exception thrown by the default handling is swallowed and reported as false,
            // which lets WebView carry on with its own behaviour.
            returnValue = super.onJsBeforeUnload(view, url, message, result);
        }catch (Exception e) {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        try {
            // Here OK confirms and the cancel button cancels, and back presses and outside taps
            // are switched off through setCancelable(false).
            TouchHookDispatcher.showDialog(dialog = Popup.builder(context)
                    .setMessage(message)
                    .setRightButton(DialogButtonInfo.createPrimaryTextButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }))
                    .setLeftButton(DialogButtonInfo.createPrimaryTextButton(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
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
                    .create()
            );
        } catch (WindowManager.BadTokenException e) {
            L.d(getClass().getSimpleName(), e);
            // Cancelling on failure means a confirm the app could not show reads as declined on
            // the page.
            result.cancel();
        }
        return true;
    }

    @Override
    public void cancelDialog() {
        if (dialog != null) {
            // Cancelling instead of dismissing lets the popup's cancel listener settle a JsResult
            // that is still pending.
            dialog.cancel();
            // Clearing the field makes a second call do nothing and releases the old popup.
            dialog = null;
        }
    }

    @NonNull
    public Context getContext() {
        return context;
    }
}
