/*
 * Builds Android dialogs from one inflated layout that holds a message and a positive and a
 * negative text view. Each public helper either reads string resources or uses fixed button
 * labels, and all of them end in createDoubleButtonDialog. That method fills the views, wires
 * clicks through ClickHookDispatcher and returns null if any step throws. A button click dismisses
 * the dialog first and then calls the caller's listener, and a supplied dismiss listener is
 * forwarded on each dismissal. Passing null as the negative label is how the single-button
 * variants hide the second button.
 */
package com.telvilia.mobile.payment.internal.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.payment.R;
import com.telvilia.mobile.payment.internal.util.StringUtil;
import com.telvilia.mobile.payment.internal.utils.ResourceUtil;

public class RocketpayDialog {
    /**
     * The confirm button uses str_identify and the cancel button uses str_cancel, so both stay
     * visible as long as the cancel string resolves to non-null.
     */
    public static Dialog createConfirmCancelDialog(Context context, CharSequence message,
                                                   final View.OnClickListener confirmListener,
                                                   View.OnClickListener cancelListener,
                                                   DialogInterface.OnDismissListener dismissListener) {
        int confirm = R.string.str_identify;
        int cancel = R.string.str_cancel;

        return createDoubleButtonDialog(context, message,
                ResourceUtil.getStringOrNull(context.getResources(), confirm),
                ResourceUtil.getStringOrNull(context.getResources(), cancel),
                confirmListener, cancelListener, dismissListener);
    }

    /**
     * Single-listener variant with the confirm label fixed to str_identify; it goes through
     * createDialogWithResources, so the message is also read from resources.
     */
    public static Dialog createIdentifyDialogForResource(Context context, int messageRes,
                                                         View.OnClickListener confirmListener) {
        return createDialogWithResources(context, messageRes, R.string.str_identify,
                confirmListener);
    }

    public static Dialog createIdentifyDialog(Context context, CharSequence message,
                                              final View.OnClickListener confirmListener) {
        return createSingleButtonDialog(context, message,
                ResourceUtil.getStringOrNull(context.getResources(), R.string.str_identify),
                confirmListener);
    }

    public static Dialog createDialogWithResources(Context context, int messageRes, int confirmRes,
                                                   View.OnClickListener confirmListener) {
        return buildDialogFromResources(context, messageRes, confirmRes, confirmListener);
    }

    /**
     * The negative label comes from ResourceUtil.getStringOrNull with id -1, and the negative
     * button is hidden only if that call returns null. No negative or dismiss listener is
     * attached.
     */
    private static Dialog buildDialogFromResources(Context context, int messageRes, int confirmRes,
                                                   final View.OnClickListener confirmListener) {
        Resources resources = context.getResources();
        return createDoubleButtonDialog(context,
                ResourceUtil.getStringOrNull(resources, messageRes),
                ResourceUtil.getStringOrNull(resources, confirmRes),
                ResourceUtil.getStringOrNull(resources, -1),
                confirmListener, null, null);
    }

    /**
     * Returns null instead of throwing when inflation, view lookup or dialog creation fails, so
     * callers must check the result before showing it.
     */
    public static Dialog createDoubleButtonDialog(
            final Context context,
            final CharSequence message,
            final String positiveBtnStr,
            final String negativeBtnStr,
            final View.OnClickListener positiveListener,
            final View.OnClickListener negativeListener,
            final DialogInterface.OnDismissListener dismissListener) {
        try {
            final LayoutInflater inflater = LayoutInflater.from(context);

            final View view = inflater.inflate(R.layout.lib_rocketpay_dialog_double_button, null);

            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);

            // A blank message leaves the layout's own message text untouched. The scrolling
            // movement method lets a long message scroll inside the text view.
            if (StringUtil.isNotBlank(message)) {
                TextView textView = view.findViewById(R.id.message);
                textView.setText(message);
                textView.setMovementMethod(new ScrollingMovementMethod());
            }

            TextView positive = view.findViewById(R.id.positive);
            // A null or empty positive label keeps whatever text the layout defines for the
            // button.
            if (StringUtil.isNotEmpty(positiveBtnStr)) {
                positive.setText(positiveBtnStr);
            }

            TextView negative = view.findViewById(R.id.negative);
            // Only null hides the negative button; an empty string keeps it visible with no text.
            if (negativeBtnStr == null) {
                negative.setVisibility(View.GONE);
                negative.setText("");
            } else {
                negative.setVisibility(View.VISIBLE);
                negative.setText(negativeBtnStr);
            }

            // The dialog is created before the click listeners are attached because each lambda
            // captures it in order to dismiss it.
            final AlertDialog dialog = builder.create();

            ClickHookDispatcher.setOnClickListener(positive,
                    (button) -> onPositiveClick(dialog, positiveListener, button));

            ClickHookDispatcher.setOnClickListener(negative,
                    (button) -> onNegativeClick(dialog, negativeListener, button));

            dialog.setOnDismissListener((dialogInterface) -> notifyDismiss(dismissListener, dialogInterface));

            return dialog;
        } catch (Exception e) {
            return null;
        }
    }

    private static Dialog createSingleButtonDialog(Context context, CharSequence message, String confirmBtnText,
                                                   final View.OnClickListener confirmListener) {
        return createDoubleButtonDialog(context, message, confirmBtnText, null,
                confirmListener, null, null);
    }

    /**
     * Dismisses before calling the listener, so a null listener simply closes the dialog.
     */
    private static void onPositiveClick(AlertDialog dialog, View.OnClickListener positiveListener, View data) {
        dialog.dismiss();
        if (positiveListener != null) {
            positiveListener.onClick(data);
        }
    }

    private static void onNegativeClick(AlertDialog dialog, View.OnClickListener negativeListener, View data) {
        dialog.dismiss();
        if (negativeListener != null) {
            negativeListener.onClick(data);
        }
    }

    /**
     * Null-safe forwarder: createDoubleButtonDialog always sets a dismiss listener, and this one
     * does nothing when the caller supplied none.
     */
    private static void notifyDismiss(DialogInterface.OnDismissListener dismissListener, DialogInterface dialogInterface) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }
}
