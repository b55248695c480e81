/*
 * Supplies concrete dialogs for the base dialog wrapper: a common alert, an indeterminate progress
 * dialog showing a message, and frameless progress-bar dialogs that can skip dimming and take a
 * custom color. Every method only builds and returns the dialog and none calls show, so the caller
 * decides when to display it and owns dismissing it.
 */
package com.telvilia.mobile.commonui.module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.telvilia.mobile.common.wrapper.BaseDialogWrapper;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog;

public class DialogWrapperImpl extends BaseDialogWrapper {

	@Override
	public Dialog createCommonDialog(Context context, String title, String msg, String pText, String nText, String confirm, DialogInterface.OnClickListener l) {
		return CommonDialog.createAlert(context, title, msg, pText, nText, confirm, l);
	}

	@Override
	public Dialog createProgressDialogCoupang(Activity activity, String message) {
		CoupangProgressDialog progressDialog = new CoupangProgressDialog(activity);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(message);
		progressDialog.setInverseBackgroundForced(true);
		return progressDialog;
	}

	@Override
	public Dialog createProgressDialogFrameless(Context context, boolean notDim) {
		ProgressBarDialog progress = new ProgressBarDialog(context);
		// When notDim is true, the dim layer behind the dialog is turned off; when false, the
		// dialog keeps its default dimming.
		if(notDim){
			progress.disableDimBehind();
		}
		return progress;
	}

	@Override
	public Dialog createProgressDialogFrameless(Context context, boolean notDim, int color) {
		ProgressBarDialog progress = new ProgressBarDialog(context);
		if(notDim){
			progress.disableDimBehind();
		}
		// The color is applied regardless of the dim choice; the two settings are independent.
		progress.setProgressColor(color);
		return progress;
	}
}
