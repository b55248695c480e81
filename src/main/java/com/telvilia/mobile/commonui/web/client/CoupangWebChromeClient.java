/*
 * Shows page JavaScript alert and confirm calls as app popups built on the context given at
 * construction, and resolves each JsResult from the popup's buttons or its cancel. Only the most
 * recent popup is kept, so cancelDialog can dismiss it from outside. If a popup cannot be shown
 * because the window token is gone, the result is cancelled at once so the page is not left
 * waiting. Leave-page prompts are skipped when the view's activity is finishing or the view does
 * not belong to an activity.
 */
package com.telvilia.mobile.commonui.web.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telvilia.mobile.commonui.web.IWebViewDialogCancelable;
import com.telvilia.mobile.commonui.web.WebViewLogger;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.util.L;

public class CoupangWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
	/**
	 * Holds the latest alert or confirm popup; a newer one replaces an older one here without
	 * cancelling it.
	 */
	private Dialog dialog;
	private Context context;

	public CoupangWebChromeClient(Context context) {
		this.context = context;
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
		Context c = view.getContext();
		if((c instanceof Activity)) {
			if(((Activity)c).isFinishing()) {
				return true;
			} else {
				return super.onJsBeforeUnload(view, url, message, result);
			}
		}
		return true;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		WebViewLogger.append2(WebViewLogger.WebViewEvent.JsAlert, url);

		try {
			dialog = Popup.with(context)
					.setMessage(message)
					.setPositiveButton(DialogButtonInfo.of(context.getString(android.R.string.ok), new Dialog.OnClickListener() {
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
					.setCanceledOnTouchOutside(false)
					.create();

			dialog.show();
		} catch(WindowManager.BadTokenException e) {
			L.e(getClass().getSimpleName(), e);
			result.cancel();
		}

		// True tells the web view that the app handles the dialog, so the platform's own alert is
		// not shown.
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
		WebViewLogger.append2(WebViewLogger.WebViewEvent.JsConfirm, url);

		try {
			dialog = Popup.with(context)
					.setMessage(message)
					.setPositiveButton(DialogButtonInfo.of(context.getString(android.R.string.ok), new Dialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							result.confirm();
						}
					}))
					.setNegativeButton(DialogButtonInfo.of(context.getString(android.R.string.cancel), new Dialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							result.cancel();
						}
					}))
					.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// Back or an outside cancel counts as declining, the same as the
							// negative button.
							result.cancel();
						}
					})
					.setCanceledOnTouchOutside(false)
					.create();

			dialog.show();
		} catch(WindowManager.BadTokenException e) {
			L.e(getClass().getSimpleName(), e);
			result.cancel();
		}

		return true;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public void cancelDialog() {
		// Clearing the field makes a second call do nothing.
		if(dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}
}
