/*
 * Builds Rocketpay popup dialogs from one layout that has a message, a positive button and an
 * optional negative button. Every create and show helper funnels into the public
 * createDoubleButtonDialog. That method fills the views, hides the negative button when its label
 * is null, and wires each button to dismiss the dialog before calling its listener. The OK helpers
 * label the positive button with str_identify, and createOkCancelButtonDialog adds str_cancel as
 * the negative label. The builder returns null if anything during inflation or setup throws.
 */
package com.telvilia.mobile.domain.rocketpay.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * 로켓페이 팝업 다이얼로그
 */
public class RocketpayDialog {
    /*
    * One Button Dialog
    */
    public static Dialog createOkDialog(Context context, @StringRes int msgRes, @Nullable View.OnClickListener listener) {
        // Goes through the int overloads, which also pass CommonDialog.f(res, -1) as the negative
        // label, so the negative button shows only when that returns non-null.
        return createSingleButtonDialog(context, msgRes, R.string.str_identify, listener);
    }

    public static Dialog createOkDialog(Context context, CharSequence msg, @Nullable View.OnClickListener listener) {
        // Passes a null negative label downstream, so this variant always hides the negative
        // button.
        return createSingleButtonDialog(context, msg, CommonDialog.f(context.getResources(), R.string.str_identify), listener);
    }

    public static Dialog createSingleButtonDialog(Context context, @StringRes int msgRes,
                                                  @StringRes int messageOkRes, @Nullable View.OnClickListener listener) {
        // Despite the name, this delegates to the two-button builder; the button count depends on
        // the negative label resolved there.
        return createDoubleButtonDialog(context, msgRes, messageOkRes, listener);
    }

    private static Dialog createSingleButtonDialog(Context context, CharSequence msg,
                                                   String messageOkRes, @Nullable View.OnClickListener listener) {
        return createDoubleButtonDialog(context, msg, messageOkRes, null, listener, null, null);
    }

    public static void showOkDialog(Context context, @StringRes int msgRes) {
        // A null context returns quietly and shows nothing.
        if (context == null) {
            return;
        }
        createOkDialog(context, msgRes, null).show();
    }

    public static void showOkDialog(Context context, CharSequence msg) {
        if (context == null) {
            return;
        }
        createOkDialog(context, msg, null).show();
    }

    /*
     * Two Buttons Dialog
     */
    public static Dialog createDoubleButtonDialog(Context context, CharSequence msg,
                                                  String postiveStr, @Nullable String nagativeStr,
                                                  View.OnClickListener postiveListener, View.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener) {
        // Any exception during inflation, view lookup or wiring is swallowed and yields null, so
        // callers receive either a fully wired dialog or null.
        try {
            View view = LayoutInflater.from(context)
                    .inflate(com.telvilia.mobile.domain.rocketpay.R.layout.rocketpay_dialog_double_button, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);

            // The message view keeps its layout text unless StringUtil.s accepts msg. When the
            // text is set, ScrollingMovementMethod lets long messages scroll inside the TextView.
            if (StringUtil.s(msg)) {
                TextView msgView = view.findViewById(com.telvilia.mobile.domain.rocketpay.R.id.message);
                msgView.setText(msg);
                msgView.setMovementMethod(new ScrollingMovementMethod());
            }

            TextView positive = view.findViewById(com.telvilia.mobile.domain.rocketpay.R.id.positive);
            // The positive label replaces the layout default only when StringUtil.t accepts it.
            if (StringUtil.t(postiveStr)) {
                positive.setText(postiveStr);
            }

            TextView negative = view.findViewById(com.telvilia.mobile.domain.rocketpay.R.id.negative);
            // Only null hides the negative button; an empty string still shows it, with blank
            // text.
            if (nagativeStr == null) {
                negative.setVisibility(View.GONE);
                negative.setText("");
            } else {
                negative.setVisibility(View.VISIBLE);
                negative.setText(nagativeStr);
            }

            // The dialog is created before the click listeners are set, so each lambda can capture
            // it and dismiss it.
            AlertDialog alertDialog = builder.create();
            // Dismiss runs first, then the optional listener receives the clicked view.
            positive.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (postiveListener != null) {
                    postiveListener.onClick(v);
                }
            });
            negative.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            });
            // Fires after either button click, since both dismiss the dialog, and also on a
            // back-press dismissal; a null dismissListener does nothing.
            alertDialog.setOnDismissListener(dialog -> {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            });

            return alertDialog;
        } catch (Exception e) {
            return null;
        }
    }

    private static Dialog createDoubleButtonDialog(Context context, @StringRes int msgRes,
                                                   @StringRes int messageOkRes, @Nullable View.OnClickListener listener) {
        // Resolves the message, the positive label and resource -1 through CommonDialog.f. Whether
        // the -1 lookup returns null decides, through the null check in the public builder,
        // whether the negative button appears.
        Resources res = context.getResources();
        return createDoubleButtonDialog(context, CommonDialog.f(res, msgRes),
                CommonDialog.f(res, messageOkRes), CommonDialog.f(res, -1), listener, null, null);
    }

    public static Dialog createOkCancelButtonDialog(Context context, CharSequence msg, View.OnClickListener postiveListener, View.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener) {
        // Both labels come from common string resources, and all three listeners pass through
        // unchanged.
        return createDoubleButtonDialog(context, msg,
                CommonDialog.f(context.getResources(), R.string.str_identify),
                CommonDialog.f(context.getResources(), R.string.str_cancel),
                postiveListener, negativeListener, dismissListener);
    }
}
