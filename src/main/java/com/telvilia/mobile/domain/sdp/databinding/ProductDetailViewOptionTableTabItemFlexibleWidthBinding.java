/*
 * Gives typed access to the arrow, divider, indicator line, titles and title container of the
 * flexible-width tab item layout. bind finds all six children beneath a root or throws, naming the
 * first one missing. inflate adds the layout's views into a parent and binds that parent, which
 * then serves as getRoot.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

/**
 * A binding is fixed to the views found when it was created, since every field is final.
 */
public final class ProductDetailViewOptionTableTabItemFlexibleWidthBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final View divider;

    @NonNull
    public final View indicatorLine;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Only bind calls this, after all six lookups have returned non-null.
     */
    private ProductDetailViewOptionTableTabItemFlexibleWidthBinding(@NonNull View rootView, @NonNull ImageView arrow,
            @NonNull View divider, @NonNull View indicatorLine, @NonNull TextView subTitle, @NonNull TextView title,
            @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.divider = divider;
        this.indicatorLine = indicatorLine;
        this.subTitle = subTitle;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailViewOptionTableTabItemFlexibleWidthBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view so that its ID can be reported.
        int id;
        // id always holds the ID currently being tried. A failed lookup breaks out with that
        // value, so when both arrow and title are absent, only arrow is reported.
        missingId: {
            id = R.id.arrow;
            // A view at this ID that is not an ImageView causes ClassCastException here, not the
            // missing-view error.
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.indicator_line;
            View indicatorLine = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLine == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when every child was found.
            return new ProductDetailViewOptionTableTabItemFlexibleWidthBinding(rootView, arrow, divider, indicatorLine,
                    subTitle, title, titleLayout);
        }
        // Converts the failed ID into its package-qualified resource name for the error message;
        // an ID unknown to these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductDetailViewOptionTableTabItemFlexibleWidthBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at runtime, so a null parent is refused here.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With parent as root, the inflated views are attached to it; repeating this on the same
        // parent adds a second set.
        inflater.inflate(R.layout.product_detail_view_option_table_tab_item_flexible_width, parent);
        // parent becomes the binding's root, and any views already in it that share these IDs can
        // be matched in place of the new ones.
        return bind(parent);
    }
}
