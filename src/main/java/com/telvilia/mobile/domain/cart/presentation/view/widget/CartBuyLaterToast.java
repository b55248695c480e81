/*
 * Toast that inflates a custom layout holding one text view and shows a message for the long
 * duration, placed with a fixed gravity and a 72 dp y-offset.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.cart.R;

import kotlin.text.StringsKt;

public final class CartBuyLaterToast extends Toast {
    private final Context context;
    private View popupView;
    private TextView textView;

    public CartBuyLaterToast(Context context) {
        super(context);
        this.context = context;
        // With a null context no layout is inflated and textView stays null, so showMessage only
        // calls show.
        if (this.context != null) {
            this.popupView = LayoutInflater.from(this.context).inflate(R.layout.cart_buy_later_list_popup_toast, null);
            this.textView = this.popupView == null ? null : (TextView) this.popupView.findViewById(R.id.text_view);
            this.setView(this.popupView);
            this.setGravity(87, 0, Utils.dpToPx(this.context, 72));
            this.setDuration(Toast.LENGTH_LONG);
        }
    }

    public final CartBuyLaterToast showMessage(final String message) {
        // Shows only when the message is non-null and StringsKt.q0 returns false for it. It
        // returns the same toast for chaining.
        if (message != null && !StringsKt.q0(message)) {
            if (this.textView != null) {
                this.textView.setText(message);
            }
            this.show();
        }
        return this;
    }
}
