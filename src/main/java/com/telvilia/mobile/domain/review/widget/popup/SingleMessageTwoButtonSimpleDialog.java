/*
 * Builds a full-width dialog with one message and two action buttons, with no close button or
 * subtitle, and forwards button presses and dismissals to an optional OnDialogListener. initView
 * inflates the layout, creates the wrapped alertDialog, widens its window, and routes both buttons
 * to onClick, which dispatches by view id. The back key, an outside touch and cancel lead to the
 * base dismiss, and the dismiss listener reports onDismissed. Button presses leave closing to the
 * listener.
 */
package com.telvilia.mobile.domain.review.widget.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.dialog.CommonAlertDialog;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.view.Dp;

public class SingleMessageTwoButtonSimpleDialog extends CommonAlertDialog implements View.OnClickListener {

    public interface OnDialogListener {
        void onDismissed();
        void onPositiveClick();
        void onNegativeClick();
    }

    private TextView messageView;

    private Button positiveButton;
    private Button negativeButton;

    /**
     * Null until setListener is called; callbacks check for null.
     */
    private OnDialogListener listener;

    public SingleMessageTwoButtonSimpleDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_review_simple_two_button_single_message, null, false);
        alertDialog = CommonDialog.createDialog(context, view);
        alertDialog.setCanceledOnTouchOutside(true);
        // Adjusts the window attributes right after the dialog is created, so it spans the screen
        // width when shown.
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = Dp.dpToPx(context, -2);
        alertDialog.getWindow().setAttributes(lp);

        messageView = view.findViewById(R.id.dialog_message);
        positiveButton = view.findViewById(R.id.positive_button);
        negativeButton = view.findViewById(R.id.negative_button);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // Consumes every key; the back key closes the dialog
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return true;
            }
        });

        // Sends a cancel through the same base dismiss as the back key.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });

        // The only place onDismissed fires, so it covers every close path, whichever one started
        // it.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    public SingleMessageTwoButtonSimpleDialog setMessage(String text) {
        messageView.setText(text);
        return this;
    }

    public SingleMessageTwoButtonSimpleDialog setNegativeText(String text) {
        negativeButton.setText(text);
        return this;
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public SingleMessageTwoButtonSimpleDialog setPositiveText(String text) {
        positiveButton.setText(text);
        return this;
    }

    /**
     * Ids other than the two buttons are ignored, and neither branch closes the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.positive_button) {
            if (listener != null) {
                listener.onPositiveClick();
            }
        } else if (v.getId() == R.id.negative_button) {
            if (listener != null) {
                listener.onNegativeClick();
            }
        }
    }
}
