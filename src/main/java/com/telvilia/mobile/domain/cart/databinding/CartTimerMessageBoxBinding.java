/*
 * Gives typed access to the cart_timer_message_box layout. Its ConstraintLayout root holds start
 * and end ImageViews, a LinearLayout, a TextView and a PromotionTimerView. inflate builds the tree
 * and hands its root to bind, which resolves each child by id and throws on the first one absent,
 * so a returned binding has all five child fields set.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.PromotionTimerView;
import com.telvilia.mobile.domain.cart.R;

public final class CartTimerMessageBoxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageEnd;

    @NonNull
    public final ImageView imageStart;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView text;

    @NonNull
    public final PromotionTimerView timer;

    /**
     * Private, so bind is the only way to build one. imageEnd and imageStart share a type, so
     * swapping them would compile unnoticed.
     */
    private CartTimerMessageBoxBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageEnd, @NonNull ImageView imageStart,
            @NonNull LinearLayout layoutContent, @NonNull TextView text,
            @NonNull PromotionTimerView timer) {
        this.rootView = rootView;
        this.imageEnd = imageEnd;
        this.imageStart = imageStart;
        this.layoutContent = layoutContent;
        this.text = text;
        this.timer = timer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartTimerMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params, but attaching is done below so the inflater
        // returns the layout root itself.
        View root = inflater.inflate(R.layout.cart_timer_message_box, parent, false);
        // Adding the root requires a parent, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartTimerMessageBoxBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Checks image_end, image_start, layout_content, text, timer in that order. If only timer
        // is absent, four lookups succeed before the message names R.id.timer.
        missingId: {
            id = R.id.image_end;
            ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageEnd == null) {
                break missingId;
            }

            id = R.id.image_start;
            ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
            if (imageStart == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.timer;
            PromotionTimerView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new CartTimerMessageBoxBinding((ConstraintLayout) rootView, imageEnd, imageStart,
                    layoutContent, text, timer);
        }
        // Resolves the failing id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
