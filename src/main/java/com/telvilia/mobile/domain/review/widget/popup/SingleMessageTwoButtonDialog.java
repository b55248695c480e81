/*
 * Builds a dialog with a message, subtitle, close button and two action buttons, and forwards each
 * button press and every dismissal to an optional OnDialogListener. initView inflates the layout,
 * creates the wrapped alertDialog and routes all three buttons to this class's onClick, which
 * dispatches by view id. No button closes the dialog by itself, so the listener decides what
 * happens next. The back key, an outside touch and cancel all lead to the base dismiss, and the
 * dismiss listener reports onDismissed.
 */
package com.telvilia.mobile.domain.review.widget.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.dialog.CommonAlertDialog;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.review.R;

public class SingleMessageTwoButtonDialog extends CommonAlertDialog implements View.OnClickListener {

    /**
     * onCloseButtonClick is separate from onDismissed because the close button does not dismiss on
     * its own.
     */
    public interface OnDialogListener {
        void onDismissed();
        void onPositiveClick();
        void onNegativeClick();
        void onCloseButtonClick();
    }

    private TextView messageView;
    private TextView subTitleView;

    private Button positiveButton;
    private Button negativeButton;

    /**
     * May stay null; every callback checks for null first.
     */
    private OnDialogListener listener;

    public SingleMessageTwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_review_two_button_single_message, null, false);
        alertDialog = CommonDialog.createDialog(context, view);
        alertDialog.setCanceledOnTouchOutside(true);

        // Kept local because it is only needed to wire its click listener.
        ImageButton closeButton = view.findViewById(R.id.dialog_close);
        messageView = view.findViewById(R.id.dialog_message);
        subTitleView = view.findViewById(R.id.dialog_sub_title);
        positiveButton = view.findViewById(R.id.positive_button);
        negativeButton = view.findViewById(R.id.negative_button);

        closeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // Consumes every key; the back key closes the dialog
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Calls the base class dismiss, not alertDialog.dismiss directly.
                    dismiss();
                }
                return true;
            }
        });

        // Turns a cancel, such as an outside touch, into the same dismiss path the back key uses.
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

    public SingleMessageTwoButtonDialog setMessage(String text) {
        messageView.setText(text);
        return this;
    }

    public SingleMessageTwoButtonDialog setNegativeText(String text) {
        negativeButton.setText(text);
        return this;
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public SingleMessageTwoButtonDialog setPositiveText(String text) {
        positiveButton.setText(text);
        return this;
    }

    public SingleMessageTwoButtonDialog setSubTitle(String text) {
        subTitleView.setText(text);
        return this;
    }

    /**
     * Only notifies the listener for the matching id. The dialog stays open for all three buttons
     * unless the listener closes it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_close) {
            if (listener != null) {
                listener.onCloseButtonClick();
            }
        } else if (v.getId() == R.id.positive_button) {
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
