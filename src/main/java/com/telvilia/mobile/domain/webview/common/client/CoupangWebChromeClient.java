/*
 * Chrome client that replaces the WebView's built-in JavaScript alert and confirm dialogs with app
 * popups. It resolves each JsResult from the user's choice. Each popup is kept in one shared
 * field, so cancelDialog can dismiss whichever was shown last, and a popup that fails to show
 * cancels its result at once. The beforeunload prompt reaches default handling only while a host
 * activity is found and is not finishing.
 */
package com.telvilia.mobile.domain.webview.common.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.WebViewLogger;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class CoupangWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
    private Context context;
    /**
     * Holds the popup most recently created by onJsAlert or onJsConfirm; a later popup overwrites
     * it.
     */
    private Dialog dialog;

    public CoupangWebChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public void cancelDialog() {
        // Cancelling runs the popup's cancel listener, which cancels the pending JsResult so the
        // page's script can continue. The field is then cleared so a second call does nothing.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // The event is logged before the popup is built, so it is recorded even when showing
        // fails.
        WebViewLogger.logEvent(WebViewLogger.WebViewEvent.JsAlert, url);
        try {
            // Touch Hooking
            dialog =  Popup.createPopup(context)
                    .setMessage(message)
                    .setRightButton(DialogButtonInfo.createPrimaryTextButton(context.getString(android.R.string.ok),
                            new DialogInterface.OnClickListener() {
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
                    .create();
            // Touch Hooking
            TouchHookDispatcher.showDialog(dialog);
        } catch (WindowManager.BadTokenException e) {
            L.d(getClass().getSimpleName(), e);
            result.cancel();
        }
        // Returning true tells WebView that this client handles the dialog, so no default dialog
        // appears.
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        final Activity activity = ActivityUtil.findActivity(view.getContext());
        if (activity != null) {
            // While the activity is finishing, the prompt is reported as handled, so no leave-page
            // prompt is shown.
            if (activity.isFinishing()) {
                return true;
            }
            return super.onJsBeforeUnload(view, url, message, result);
        }
        // With no activity behind the view, the prompt is also treated as handled.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        WebViewLogger.logEvent(WebViewLogger.WebViewEvent.JsConfirm, url);
        try {
            // Touch Hooking
            dialog =  Popup.createPopup(context)
                    .setMessage(message)
                    .setRightButton(DialogButtonInfo.createPrimaryTextButton(context.getString(android.R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            }))
                    .setLeftButton(DialogButtonInfo.createPrimaryTextButton(context.getString(android.R.string.cancel),
                            new DialogInterface.OnClickListener() {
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
                    .create();
            // Touch Hooking
            TouchHookDispatcher.showDialog(dialog);
        } catch (WindowManager.BadTokenException e) {
            L.d(getClass().getSimpleName(), e);
            result.cancel();
        }
        return true;
    }
}
