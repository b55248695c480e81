/*
 * Sets the fragment's thumbnail strip and image pager from its layout. Both views are required, so
 * a missing id or wrong type throws during binding.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.widget.ThumbnailImageView;

public class ProductDetailImageFragment_ViewBinding implements Unbinder {

    private ProductDetailImageFragment target;

    @UiThread
    public ProductDetailImageFragment_ViewBinding(ProductDetailImageFragment target, View
            source) {
        this.target = target;

        target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_image_view, "field 'thumbnailImageView'", ThumbnailImageView.class);
        target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.product_image_viewpager, "field 'imageViewPager'", MultiTouchViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductDetailImageFragment target = this.target;
        // Unbinding a second time throws an exception. The first unbind nulls both view fields, so
        // the fragment must not use them afterward.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnailImageView = null;
        target.imageViewPager = null;
    }
}
