/*
 * Shows a single dialog over an activity, skipping the request if the activity is gone or
 * finishing or a dialog is already held. Without a message it asks a yes/no question: yes hands
 * control back through the callback, no closes the activity. With a message it shows one button
 * that closes the activity. The dialog field guards against stacking dialogs and is cleared by the
 * yes/no click and by cancellation.
 */
package com.telvilia.mobile.domain.sdp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.sdp.common.model.GenericCallback;
import com.telvilia.mobile.domain.sdp.common.util.SdpDialogHelperInterface;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SdpDialogHelper implements SdpDialogHelperInterface {

    @Nullable
    private Activity activity;
    @Nullable
    private Dialog dialog;

    public SdpDialogHelper(@NonNull final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showDialog(@Nullable final String message, @NonNull final GenericCallback<Object> callback) {
        // A non-null dialog field means one is held, so repeated calls return without creating
        // another.
        if (activity == null || activity.isFinishing() || dialog != null) {
            return;
        }
        // Exceptions from building or showing the dialog are caught below and ignored, so a
        // failure here neither runs the callback nor finishes the activity.
        try {
            if (StringUtil.isEmpty(message)) {
                dialog = CommonDialog.createDialog(activity, null, activity.getString(R.string.msg_data_request), activity.getString(R.string.str_yes), null,
                        activity.getString(R.string.str_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(@NonNull DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Passes an empty string as the success result; the callback
                                    // decides what happens next.
                                    callback.onSuccess("");
                                } else if (which == DialogInterface.BUTTON_NEGATIVE && activity != null) {
                                    activity.finish();
                                }
                                SdpDialogHelper.this.dialog = null;
                            }
                        });
            } else {
                dialog = CommonDialog.createDialog(activity, null, message, activity.getString(R.string.str_identify), null, null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(@NonNull DialogInterface dialog, int which) {
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        });
            }
            dialog.show();

            // Cancelling either dialog releases the guard and closes the activity, the same
            // outcome as choosing no.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(@NonNull DialogInterface dialog) {
                    SdpDialogHelper.this.dialog = null;
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        } catch (Exception ignore) {
        }
    }
}
