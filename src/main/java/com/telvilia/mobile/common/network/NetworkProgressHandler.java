/*
 * An interceptor that shows a progress dialog while an HTTP request runs and removes it when the
 * request ends. onStart builds either a framed dialog with a message or a frameless one,
 * configures it and shows it. onResponse, onError and onCancel all remove it through
 * dismissDialog. The activity is held weakly and checked before dialog work, and the dialog field
 * is the only state that changes between start and finish.
 */
package com.telvilia.mobile.common.network;

import android.app.Activity;
import android.app.Dialog;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.lang.ref.WeakReference;

public class NetworkProgressHandler<T> extends Interceptor<T> {
	protected final DialogWrapper dialogWrapper;
	private final int framelessStyle;
	/**
	 * A weak reference, so a pending request does not stop a closed activity from being
	 * garbage-collected.
	 */
	protected final WeakReference activityRef;
	protected final String message;
	protected final boolean cancelable;
	protected final boolean frameless;
	protected final boolean framelessFlag;
	/**
	 * Set by onStart and reset to null by dismissDialog. It stays null if onStart created no
	 * dialog.
	 */
	protected Dialog dialog;

	public NetworkProgressHandler(Activity activity, int strId, boolean cancelable) {
		// The string is resolved through the activity, so the activity must be non-null here or a
		// NullPointerException follows.
		this(activity, activity.getString(strId), cancelable);
	}

	private void dismissDialog() {
		Activity activity = getActivity();
		// When the activity is gone, finishing or destroyed, the reference is dropped without
		// calling dismiss.
		if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
			// Activity가 죽었을때는 그냥 null 처리만 한다.
			dialog = null;
			return;
		}
		// Any exception from isShowing or dismiss is swallowed, and dialog is cleared on both
		// paths so the handler ends with no dialog.
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		} catch (Exception e) {
			dialog = null;
		}
	}

	public Activity getActivity() {
		// Returns null once the activity has been collected, so callers must check the result.
		return (Activity) activityRef.get();
	}




	/**
	 * Cancel, error and response each end the request, so each one removes the dialog.
	 */
	@Override
	public void onCancel() {
		dismissDialog();
	}

	@Override
	public void onError(HttpNetworkError error) {
		dismissDialog();
	}

	@Override
	public void onResponse(Object result) {
		dismissDialog();
	}

	@Override
	public void onStart(HttpRequest request) {
		Activity activity = (Activity) activityRef.get();
		if (activity != null) {
			// No dialog is shown for an activity that is already finishing.
			if (activity.isFinishing()) {
				return;
			}
			try {
				if (!frameless) {
					// A framed dialog is created only when StringUtil.t(message) returns true.
					if (StringUtil.t(message)) {
						dialog = dialogWrapper.createProgressDialogCoupang(activity, message);
					}
				} else {
					// A framelessStyle of 0 selects the overload with no style argument, so 0
					// means no style was given.
					if (this.framelessStyle != 0) {
						this.dialog = this.dialogWrapper.createProgressDialogFrameless(activity, this.framelessFlag, this
								.framelessStyle);
					} else {
						dialog = dialogWrapper.createProgressDialogFrameless(activity, this.framelessFlag);
					}
				}
				if (dialog != null) {
					dialog.setCancelable(this.cancelable);
					// Touching outside never cancels the dialog; the back key follows the
					// cancelable argument.
					dialog.setCanceledOnTouchOutside(false);
					TouchHookDispatcher.showDialog(dialog);
				}
			} catch (Exception e) {
				// 다이얼로그 생성/표시 실패는 무시한다.
			}            
		}		
	}

	public NetworkProgressHandler(Activity activity, String message, boolean cancelable) {
		this(activity, message, cancelable, false);
	}

	public NetworkProgressHandler(Activity activity, String message, boolean cancelable, boolean frameless) {
		this(activity, message, cancelable, frameless, false);
	}

	public NetworkProgressHandler(Activity activity, String message, boolean cancelable, boolean frameless, boolean framelessFlag) {
		this(activity, message, cancelable, frameless, framelessFlag, 0);
	}

	/**
	 * This is the full constructor. The shorter ones chain to it with frameless false,
	 * framelessFlag false and framelessStyle 0 by default.
	 */
	public NetworkProgressHandler(Activity activity, String message, boolean cancelable, boolean frameless, boolean framelessFlag, int framelessStyle) {
		activityRef = new WeakReference<>(activity);
		this.message = message;
		this.cancelable = cancelable;
		this.frameless = frameless;
		this.framelessFlag = framelessFlag;
		// The dialog wrapper is looked up from ModuleManager once, during construction, and reused
		// on every onStart.
		dialogWrapper = (DialogWrapper) ModuleManager.requireModule(CommonModule.DIALOG_WRAPPER);
		this.framelessStyle = framelessStyle;
	}
}
