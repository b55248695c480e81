/*
 * Holds a Dialog that subclasses build in createView, which this constructor calls. show routes
 * the dialog through TouchHookDispatcher, and both show and dismiss skip a null dialog.
 */
package com.telvilia.mobile.commonui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;

public abstract class CommonAlertDialog {

	public Dialog dialog;

	public CommonAlertDialog(Context context) {
		createView(context);
	}

	protected void createView(Context context) {
	}

	public void show() {
		if (dialog == null) {
			return;
		}
		TouchHookDispatcher.showDialog(dialog);
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
