/*
 * Describes one dialog button for Popup: its label, DialogInterface click listener, style, slot
 * position and whether a click closes the dialog. Instances come from DialogButtonBuilder, either
 * directly or through create and createWithDismiss, which default to the TEXT_PRIMARY style and
 * the LEFT slot. Popup's builder overwrites position when the button is assigned to a side. It
 * then calls bind while building the dialog, which sets text, visibility, click handling and style
 * on the inflated TextView.
 */
package com.telvilia.mobile.payment.internal.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DialogButtonInfo {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {
    }

    /**
     * These values equal DialogInterface.BUTTON_NEGATIVE, BUTTON_NEUTRAL and BUTTON_POSITIVE, and
     * bind passes position as the which argument to the listener.
     */
    public static final int LEFT = -2;
    public static final int MIDDLE = -3;
    public static final int RIGHT = -1;

    public final String text;
    public final DialogInterface.OnClickListener listener;
    public final DialogButtonStyle style;
    private TextStylist stylist;

    /**
     * Package-private so that Popup can reassign it to LEFT or RIGHT after construction.
     */
    int position;
    private boolean dismissOnClick = true;

    public DialogButtonInfo(DialogButtonBuilder builder) {
        this.text = DialogButtonBuilder.getText(builder);
        this.listener = DialogButtonBuilder.getListener(builder);
        this.style = DialogButtonBuilder.getStyle(builder);
        this.position = DialogButtonBuilder.getPosition(builder);
        this.dismissOnClick = DialogButtonBuilder.isDismissOnClick(builder);
    }

    public static DialogButtonInfo create(final String text, final DialogInterface.OnClickListener listener) {
        return createWithDismiss(text, listener, true);
    }

    public static DialogButtonInfo createWithDismiss(final String text,
                                                     final DialogInterface.OnClickListener onClickListener,
                                                     final boolean dismissOnClick) {
        return new DialogButtonBuilder()
                .setText(text)
                .setStyle(DialogButtonStyle.TEXT_PRIMARY)
                .setListener(onClickListener)
                .setDismissOnClick(dismissOnClick)
                .build();
    }

    private void setTextOrHide(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * The listener runs before the optional dismiss, so it still sees an open dialog. Null or
     * empty text hides the view, but its click handler and style are still set.
     */
    void bind(final Dialog dialog, TextView view) {
        setTextOrHide(view, this.text);
        ClickHookDispatcher.setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(dialog, position);
                if (shouldDismissOnClick(DialogButtonInfo.this))
                    dialog.dismiss();
            }
        });
        // The style picks the text stylist through TextStylistFactory together with this button's
        // stylist field.
        style.setStyle(view, stylist);
    }

    static boolean shouldDismissOnClick(DialogButtonInfo subject) {
        return subject.dismissOnClick;
    }

    public static class DialogButtonBuilder {

        private boolean dismissOnClick;
        private String text;
        private DialogInterface.OnClickListener listener;
        private DialogButtonStyle style;
        private @Position
        int position;

        /**
         * Defaults are the LEFT position and dismiss on click; text, listener and style stay null
         * until they are set.
         */
        DialogButtonBuilder() {
            this.position = LEFT;
            this.dismissOnClick = true;
        }

        static boolean isDismissOnClick(DialogButtonBuilder subject) {
            return subject.dismissOnClick;
        }

        static DialogInterface.OnClickListener getListener(DialogButtonBuilder subject) {
            return subject.listener;
        }

        static DialogButtonStyle getStyle(DialogButtonBuilder subject) {
            return subject.style;
        }

        static String getText(DialogButtonBuilder subject) {
            return subject.text;
        }

        static int getPosition(DialogButtonBuilder subject) {
            return subject.position;
        }

        public DialogButtonBuilder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public DialogButtonBuilder setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogButtonBuilder setText(String text) {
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
