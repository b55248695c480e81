/*
 * Gives typed access to the views of the cart_add_wish_popup layout. inflate creates the layout
 * and passes it to bind, which looks up the image, content and title views by id and throws if any
 * is absent.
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
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;

public final class CartAddWishPopupBinding implements ViewBinding {

    /**
     * The layout's root view, which bind casts to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private CartAddWishPopupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivImage,
            @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Inflates with no parent, so the root's XML layout params are not applied and the view is
     * attached nowhere.
     */
    @NonNull
    public static CartAddWishPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartAddWishPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding by hand lets the parent still produce the root's layout params,
        // while attachToParent decides attachment; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.cart_add_wish_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartAddWishPopupBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break out of the labeled block
        // the exception names the first missing view in lookup order.
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new CartAddWishPopupBinding((LinearLayout) rootView, ivImage, tvContent,
                    tvTitle);
        }
        // getResourceName turns the int id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
