/*
 * Non-cancelable alert dialog that inflates a fingerprint layout and exposes its message TextView
 * for callers to fill. Pressing close dismisses the dialog first and then notifies an optional
 * listener.
 */
package com.telvilia.mobile.domain.rocketpay.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.domain.rocketpay.R;

/**
 * Rocketpay fingerprint dialog.
 */
public class FingerprintDialog extends AlertDialog {
    private TextView textView;
    private View.OnClickListener closeButtonListener;

    public FingerprintDialog(Context context) {
        // Theme id 0 makes AlertDialog fall back to the context's default alert dialog theme.
        this(context, 0);
    }

    private FingerprintDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rocketpay_dialog_fingerprint, null, false);
        // Back presses and outside taps do not close it, so it ends through the close button or a
        // direct dismiss call.
        setCancelable(false);
        setView(view);
        textView = view.findViewById(R.id.message);
        // The listener field is read at click time, so setCloseButtonListener takes effect whether
        // it is called before or after show().
        view.findViewById(R.id.close_btn).setOnClickListener(v -> {
            dismiss();
            if (closeButtonListener != null) {
                closeButtonListener.onClick(v);
            }
        });
    }

    public TextView getTextView() {
        return textView;
    }

    public void setCloseButtonListener(View.OnClickListener closeButtonListener) {
        this.closeButtonListener = closeButtonListener;
    }
}
