/*
 * Wraps a layout whose root is itself the RoundedImageView, so the same view is stored both as the
 * root and as image, and bind performs no child lookup.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.cart.R;

public final class CartIntersitialImgBinding implements ViewBinding {

    /**
     * The same object as the image field.
     */
    @NonNull
    private final RoundedImageView rootView;

    @NonNull
    public final RoundedImageView image;

    private CartIntersitialImgBinding(@NonNull RoundedImageView rootView,
            @NonNull RoundedImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it after
     * inflation.
     */
    @NonNull
    public static CartIntersitialImgBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_intersitial_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartIntersitialImgBinding bind(@NonNull View rootView) {
        // An explicit null guard: a null root throws with the message "rootView" instead of
        // failing at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly, so a root of any other type throws ClassCastException.
        RoundedImageView image = (RoundedImageView) rootView;
        return new CartIntersitialImgBinding((RoundedImageView) rootView, image);
    }
}
