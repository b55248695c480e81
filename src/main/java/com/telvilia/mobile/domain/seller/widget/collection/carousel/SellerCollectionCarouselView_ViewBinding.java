/*
 * ButterKnife view binding for SellerCollectionCarouselView: the constructor looks up each
 * annotated view by id in the source view and assigns it to the target's field, and unbind clears
 * those fields again, allowed once.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.design.button.ArrowButton;
import com.telvilia.mobile.design.pagination.PageIndicator;
import com.telvilia.mobile.domain.seller.R;

public class SellerCollectionCarouselView_ViewBinding implements Unbinder {
    private SellerCollectionCarouselView target;

    public SellerCollectionCarouselView_ViewBinding(SellerCollectionCarouselView target, View source) {
        this.target = target;

        // The required lookup fails when the layout lacks the id, naming the field in the message,
        // so missing views show up when the view is built.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'iconImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.moreInfoArrowButton = Utils.findRequiredViewAsType(source, R.id.more_info_arrow_button, "field 'moreInfoArrowButton'", ArrowButton.class);
        target.shadowImage = Utils.findRequiredViewAsType(source, R.id.shadow_image, "field 'shadowImage'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.frontTagImage = Utils.findRequiredViewAsType(source, R.id.front_tag_image, "field 'frontTagImage'", ImageView.class);
        target.dotPageIndicator = Utils.findRequiredViewAsType(source, R.id.carousel_dot_page_indicator, "field 'dotPageIndicator'", PageIndicator.class);
    }

    @Override
    public void unbind() {
        SellerCollectionCarouselView target = this.target;
        if (target == null) {
            // A second unbind fails here, because the target reference was already cleared by the
            // first one.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding can never be unbound twice.
        this.target = null;

        target.layout = null;
        target.titleLayout = null;
        target.iconImage = null;
        target.titleText = null;
        target.moreInfoArrowButton = null;
        target.shadowImage = null;
        target.recyclerView = null;
        target.frontTagImage = null;
        target.dotPageIndicator = null;
    }
}
