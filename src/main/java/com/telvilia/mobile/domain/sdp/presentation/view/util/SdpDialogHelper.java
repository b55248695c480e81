/*
 * Shows and hides one blocking progress dialog and one retry dialog for a single activity. Each
 * dialog is kept in a field, and a non-null field stops a second copy from being built. The fields
 * are cleared on dismiss, on a button click or on cancel. Both show methods return early when the
 * activity is null or finishing, and any exception thrown while building or showing a dialog is
 * swallowed. The retry dialog either calls back so the caller can try again, or finishes the
 * activity.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.domain.sdp.interfaces.model.GenericCallback;
import com.telvilia.mobile.domain.sdp.interfaces.util.SdpDialogHelperInterface;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SdpDialogHelper implements SdpDialogHelperInterface {

    /**
     * Holds the progress dialog once it is built. dismissProgressBar clears it only while the
     * dialog is showing, so a non-null but hidden instance is kept and stops showProgressBar from
     * building a new one.
     */
    private CoupangProgressDialog progressDialog;
    /**
     * Non-null while a retry dialog exists. It is reset by either button in the default variant
     * and by cancel, which lets showRetryDialog build a fresh dialog next time.
     */
    private Dialog retryDialog;

    private Activity activity;

    public SdpDialogHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dismissProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showProgressBar(String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Calling again while a dialog exists leaves the first dialog and its message unchanged.
        if (progressDialog == null) {
            try {
                progressDialog = new CoupangProgressDialog(activity);
                progressDialog.setMessage(message);
                progressDialog.setIndeterminate(true);
                progressDialog.setInverseBackgroundForced(true);
                // Neither back press nor an outside touch closes it, so it stays until
                // dismissProgressBar runs.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                TouchHookDispatcher.showDialog(progressDialog);
            } catch (Exception ignored) {
                // A failure to show the dialog is ignored
            }
        }

    }

    @Override
    public void showRetryDialog(String message, GenericCallback<String> callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (retryDialog == null) {
            try {
                // When StringUtil.o(message) is true, a default request message with positive and
                // negative buttons is shown. Otherwise the given message appears with a single
                // button that finishes the activity.
                if (StringUtil.o(message)) {
                    retryDialog = CommonDialog.c(activity, null, activity.getString(R.string.msg_data_request),
                            activity.getString(R.string.str_yes), null, activity.getString(R.string.str_no),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // Positive asks the caller to retry by passing an empty
                                        // string to the callback. Negative closes the screen.
                                        callback.onSuccess("");
                                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }
                                    retryDialog = null;
                                }
                            });
                } else {
                    retryDialog = CommonDialog.c(activity, null, message, activity.getString(R.string.str_identify),
                            null, null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // In this variant the click does not reset retryDialog,
                                    // because the activity is finished instead.
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }
                            });
                }
                TouchHookDispatcher.showDialog(retryDialog);
                // The listener is attached after the dialog is shown. Cancelling resets the field
                // and finishes the activity, the same result as the negative button.
                retryDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        retryDialog = null;
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
            } catch (Exception ignored) {
                // A failure to show the dialog is ignored
            }
        }
    }
}
