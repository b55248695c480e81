/*
 * Describes one dialog button: its text, style, click listener, slot position and whether a click
 * dismisses the dialog. Instances come from the static factories or DialogButtonBuilder. Popup
 * then stamps the slot position and calls bind, which shows or hides the TextView, wires the click
 * through ClickHookDispatcher and applies the style.
 */
package com.telvilia.mobile.design.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DialogButtonInfo {

    public final CharSequence text;
    public final DialogInterface.OnClickListener listener;
    public final DialogButtonStyle style;
    /**
     * Slot codes are passed as 'which' to the listener. They equal
     * DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL, so listeners may
     * compare against either set.
     */
    public static final int RIGHT = -1;
    public static final int LEFT  = -2;
    public static final int MIDDLE = -3;

    @IntDef({RIGHT, LEFT, MIDDLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {}

    /**
     * Package-private so Popup's setLeftButton, setMiddleButton and setRightButton can overwrite
     * it. Until then it is LEFT from either constructor.
     */
    int position;
    private TextStylist stylist;
    /**
     * The String constructor never assigns this, so it keeps this initializer value of true.
     */
    private boolean dismissOnClick = true;

    /**
     * The basic and primary text factories fix the style to TEXT_BASIC or TEXT_PRIMARY and dismiss
     * on click. The ...WithDismiss variants let a caller keep the dialog open after the listener
     * runs.
     */
    public static DialogButtonInfo createBasicTextButton(String text, DialogInterface.OnClickListener listener) {
        return createBasicTextButtonWithDismiss(text, listener, true);
    }

    public static DialogButtonInfo createBasicTextButtonWithDismiss(String text, DialogInterface.OnClickListener listener, boolean dismissOnClick) {
        return new DialogButtonBuilder()
                .setText(text)
                .setStyle(DialogButtonStyle.TEXT_BASIC)
                .setListener(listener)
                .setDismissOnClick(dismissOnClick)
                .build();
    }

    /**
     * The caller picks the style. bind calls it unconditionally, so it must not be null.
     */
    public static DialogButtonInfo createButton(CharSequence text, DialogButtonStyle style, DialogInterface.OnClickListener listener) {
        return createButtonWithDismiss(text, style, listener, true);
    }

    public static DialogButtonInfo createButtonWithDismiss(CharSequence text, DialogButtonStyle style, DialogInterface.OnClickListener listener, boolean dismissOnClick) {
        return new DialogButtonBuilder()
                .setText(text)
                .setStyle(style)
                .setListener(listener)
                .setDismissOnClick(dismissOnClick)
                .build();
    }

    public static DialogButtonInfo createPrimaryTextButton(String text, DialogInterface.OnClickListener listener) {
        return createPrimaryTextButtonWithDismiss(text, listener, true);
    }

    public static DialogButtonInfo createPrimaryTextButtonWithDismiss(String text, DialogInterface.OnClickListener listener, boolean dismissOnClick) {
        return new DialogButtonBuilder()
                .setText(text)
                .setStyle(DialogButtonStyle.TEXT_PRIMARY)
                .setListener(listener)
                .setDismissOnClick(dismissOnClick)
                .build();
    }

    /**
     * Copies the builder's fields, so later builder changes don't affect this instance.
     */
    public DialogButtonInfo(DialogButtonBuilder builder) {
        this.text = builder.text;
        this.listener = builder.listener;
        this.style = builder.style;
        this.position = builder.position;
        this.dismissOnClick = builder.dismissOnClick;
    }

    public DialogButtonInfo(String text, DialogInterface.OnClickListener listener, DialogButtonStyle style) {
        this.text = text;
        this.listener = listener;
        this.style = style;
        this.position = LEFT;
    }

    /**
     * Empty or null text hides the button with GONE, so it takes no layout space; otherwise the
     * button is shown with that text.
     */
    private void applyText(TextView textView, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }  else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds to a TextView from Popup's button row. The dialog is captured by the click handler for
     * both the listener call and dismiss.
     */
    void bind(Dialog dialog, TextView button) {
        applyText(button, text);
        ClickHookDispatcher.setOnClickListener(button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it sees the dialog still showing. A null
                // listener still lets the click dismiss.
                if (listener != null) {
                    listener.onClick(dialog, position);
                }
                if (dismissOnClick) {
                    dialog.dismiss();
                }
            }
        });

        // Style is applied after the click wiring. stylist is passed through to
        // TextStylistFactory, which chooses the final look.
        style.setStyle(button, stylist);
    }

    /**
     * The builder's constructor is package-private, so code outside this package gets instances
     * only through the static factories. It has no position setter, so every built button starts
     * as LEFT.
     */
    public static class DialogButtonBuilder {
        private CharSequence text;
        private DialogButtonStyle style;
        private DialogInterface.OnClickListener listener;
        private int position = DialogButtonInfo.LEFT;
        private boolean dismissOnClick = true;

        DialogButtonBuilder() { }

        public DialogButtonBuilder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public DialogButtonBuilder setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogButtonBuilder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public DialogButtonBuilder setStyle(DialogButtonStyle style) {
            this.style = style;
            return this;
        }

        public DialogButtonInfo build() {
            return new DialogButtonInfo(this);
        }
    }
}
