/*
 * Binds a coupon nudge made of a link title, a main title and a coupon icon. Its layout is
 * inflated straight into a caller-supplied parent, and that parent then becomes the binding root.
 * bind finds the three children under whatever view it is given and throws on the first one
 * missing. getRoot returns that same view.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemWowCouponNudgeBinding implements ViewBinding {

    @NonNull
    public final TextView checkoutItemLinkTitle;

    @NonNull
    public final TextView checkoutItemTvTitle;

    @NonNull
    public final ImageView checkoutItemWowCouponIcon;
    /**
     * Held as a plain View, not a specific layout type, because bind stores whatever view it
     * receives; after inflate this is the parent ViewGroup.
     */
    private final View rootView;

    private CheckoutViewItemWowCouponNudgeBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView) {
        this.rootView = view;
        this.checkoutItemLinkTitle = textView;
        this.checkoutItemTvTitle = textView2;
        this.checkoutItemWowCouponIcon = imageView;
    }

    @NonNull
    public static CheckoutViewItemWowCouponNudgeBinding bind(@NonNull View view) {
        // Lookup order is link title, main title, icon, and i tracks the ID of the current lookup
        // so the exception below names the missing one.
        int i = R.id.checkout_item_link_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.checkout_item_tv_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.checkout_item_wow_coupon_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    return new CheckoutViewItemWowCouponNudgeBinding(view, textView, textView2, imageView);
                }
            }
        }
        // If the icon is absent, i equals checkout_item_wow_coupon_icon here and the message ends
        // with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CheckoutViewItemWowCouponNudgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // A parent is required here: the inflated views are attached to it and it is then bound,
        // so a null parent throws NullPointerException with the message parent.
        if (viewGroup != null) {
            // The two-argument inflate attaches to the parent it is given, which is why bind is
            // then called on the parent rather than on a returned child.
            layoutInflater.inflate(R.layout.checkout_view_item_wow_coupon_nudge, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
