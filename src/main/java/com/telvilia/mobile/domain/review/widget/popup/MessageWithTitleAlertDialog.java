/*
 * Builds an alert dialog with a title, subtitle, close button and confirm button from one inflated
 * layout, and reports confirm clicks and dismissals to an optional OnDialogListener. initView
 * creates the views and the wrapped alertDialog, so the chainable setters only work after it has
 * run. Closing, the back key and touching outside all end in a dismissal, which reaches the
 * listener through the dismiss listener. Confirming only notifies the listener and leaves the
 * dialog open.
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

public class MessageWithTitleAlertDialog extends CommonAlertDialog {

    /**
     * Callback pair: onDismissed fires for every way the dialog closes, while onConfirmClick fires
     * only for the confirm button.
     */
    public interface OnDialogListener {
        void onDismissed();
        void onConfirmClick();
    }

    protected TextView titleView;
    protected TextView subTitleView;
    protected ImageButton closeButton;
    protected Button confirmButton;

    /**
     * May stay null; every callback site checks for null first.
     */
    protected OnDialogListener listener;

    public MessageWithTitleAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_review_title_with_message, null);
        alertDialog = CommonDialog.createDialog(context, view);
        closeButton = view.findViewById(R.id.dialog_close);
        confirmButton = view.findViewById(R.id.confirm_button);
        titleView = view.findViewById(R.id.dialog_title);
        subTitleView = view.findViewById(R.id.dialog_sub_title);

        // One listener serves both buttons and tells them apart by view id, so a view with any
        // other id does nothing here.
        final View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_close) {
                    // Closing does not call the listener directly; the resulting dismissal reaches
                    // onDismissed through the dismiss listener below.
                    dismissIfShowing();
                } else if (v.getId() == R.id.confirm_button) {
                    if (listener != null) {
                        // The dialog stays open after a confirm click, so the listener must close
                        // it if it should go away.
                        listener.onConfirmClick();
                    }
                }
            }
        };

        // An outside touch cancels the dialog, which also dismisses it and so reaches onDismissed.
        alertDialog.setCanceledOnTouchOutside(true);
        closeButton.setOnClickListener(buttonListener);
        confirmButton.setOnClickListener(buttonListener);

        // Consumes every key; the back key closes the dialog
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    alertDialog.dismiss();
                }
                return true;
            }
        });

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    /**
     * Guards the dismiss so that calling it while already hidden, for example twice in a row, has
     * no effect.
     */
    public void dismissIfShowing() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Setters return this so texts can be chained, as ReviewerRankInfoDialog does right after
     * construction.
     */
    public MessageWithTitleAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public MessageWithTitleAlertDialog setSubTitle(String text) {
        subTitleView.setText(text);
        return this;
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public MessageWithTitleAlertDialog setTitle(String text) {
        titleView.setText(text);
        return this;
    }
}
