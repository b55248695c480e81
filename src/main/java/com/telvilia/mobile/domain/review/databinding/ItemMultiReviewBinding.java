/*
 * View binding for one multi-review list item: a LinearLayout root holding a rounded product
 * image, a star rating view, a rating label and a product title. inflate() builds the layout and
 * passes it to bind(), which resolves each child and throws if any is missing.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.SimpleStarRatingView;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;

public final class ItemMultiReviewBinding implements ViewBinding {
    /**
     * The public fields are assigned once in the private constructor, so they stay non-null for
     * the life of the binding.
     */
    public final RoundedImageView imageProduct;
    private final LinearLayout rootView;
    public final SimpleStarRatingView ratingBar;
    public final TextView ratingLabel;
    public final TextView textProductTitle;

    private ItemMultiReviewBinding(LinearLayout rootView, RoundedImageView imageProduct, SimpleStarRatingView ratingBar, TextView ratingLabel, TextView textProductTitle) {
        this.rootView = rootView;
        this.imageProduct = imageProduct;
        this.ratingBar = ratingBar;
        this.ratingLabel = ratingLabel;
        this.textProductTitle = textProductTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The layout is inflated detached and added afterwards, so container must be non-null whenever
     * attachToParent is true.
     */
    public static ItemMultiReviewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_multi_review, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order: image, rating bar, label, then title. id always holds the id
     * being checked, so the exception reports the first child not found.
     */
    public static ItemMultiReviewBinding bind(View rootView) {
        int id = R.id.image_product;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (roundedImageView != null) {
            id = R.id.rating_bar;
            SimpleStarRatingView simpleStarRatingView = (SimpleStarRatingView) ViewBindings.findChildViewById(rootView, id);
            if (simpleStarRatingView != null) {
                id = R.id.rating_label;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.text_product_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        // rootView must itself be a LinearLayout. A different root type fails at
                        // this cast rather than in the lookups.
                        return new ItemMultiReviewBinding((LinearLayout) rootView, roundedImageView, simpleStarRatingView, textView, textView2);
                    }
                }
            }
        }
        // For example, a layout missing only rating_label stops at the third lookup, with id set
        // to R.id.rating_label, and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
