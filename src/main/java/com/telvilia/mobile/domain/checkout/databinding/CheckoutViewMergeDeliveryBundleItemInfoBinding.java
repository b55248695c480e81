/*
 * Binds a bundle-item info row made of an arrow, a content container, a hint, a rounded image
 * inside an image container, a tag and a title. The layout is inflated into a caller-supplied
 * parent, which then serves as the binding root. bind resolves all seven children in a fixed order
 * and throws as soon as one is missing. Callers reach each child through the public final fields,
 * and getRoot returns the parent that was bound.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class CheckoutViewMergeDeliveryBundleItemInfoBinding implements ViewBinding {

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final TextView hint;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final Tag tag;

    @NonNull
    public final TextView title;
    /**
     * A plain View holding whatever bind was given; after inflate this is the parent ViewGroup,
     * not a new child.
     */
    private final View rootView;

    private CheckoutViewMergeDeliveryBundleItemInfoBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView textView, @NonNull RoundedImageView roundedImageView, @NonNull FrameLayout frameLayout, @NonNull Tag tag, @NonNull TextView textView2) {
        this.rootView = view;
        this.arrow = imageView;
        this.content = linearLayoutCompat;
        this.hint = textView;
        this.image = roundedImageView;
        this.imageContainer = frameLayout;
        this.tag = tag;
        this.title = textView2;
    }

    @NonNull
    public static CheckoutViewMergeDeliveryBundleItemInfoBinding bind(@NonNull View view) {
        // The order is arrow, content, hint, image, image container, tag, title. i is overwritten
        // before each lookup so that it always names the lookup in progress.
        int i = R.id.arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.content;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
            if (linearLayoutCompat != null) {
                i = R.id.hint;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.image;
                    // The cast requires the view with this ID to be the common-UI
                    // RoundedImageView; a plain ImageView under this ID throws ClassCastException.
                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, i);
                    if (roundedImageView != null) {
                        i = R.id.image_container;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout != null) {
                            i = R.id.tag;
                            Tag tag = (Tag) ViewBindings.findChildViewById(view, i);
                            if (tag != null) {
                                i = R.id.title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    // Constructed only after all seven lookups succeed; no cast is
                                    // applied to the root, so any view type is accepted here.
                                    return new CheckoutViewMergeDeliveryBundleItemInfoBinding(view, imageView, linearLayoutCompat, textView, roundedImageView, frameLayout, tag, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the hint and title are both missing, the chain stops at the hint and the
        // message names hint.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CheckoutViewMergeDeliveryBundleItemInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // The parent cannot be null because the layout is attached to it and it is then bound as
        // the root; null throws NullPointerException with the message parent.
        if (viewGroup != null) {
            // The two-argument inflate attaches to the parent, so the next line binds the parent
            // rather than a returned child.
            layoutInflater.inflate(R.layout.checkout_view_merge_delivery_bundle_item_info, viewGroup);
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
