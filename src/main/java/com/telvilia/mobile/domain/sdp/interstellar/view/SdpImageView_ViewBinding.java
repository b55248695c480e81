/*
 * Assigns SdpImageView's five view fields from children of the given source view, looked up by id,
 * and clears them again on unbind; SdpImageView's initView passes its inflated layout as the
 * source.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.domain.sdp.R;

public class SdpImageView_ViewBinding implements Unbinder {
    private SdpImageView target;

    /**
     * Each lookup throws, naming the field, if the id is absent or the view has the wrong type, so
     * the layout must contain all five views.
     */
    @UiThread
    public SdpImageView_ViewBinding(SdpImageView target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.dot_page_indicator, "field 'pageIndicatorView'", DotPageIndicator.class);
        target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_image_view, "field 'thumbnailImageView'", ImageView.class);
        target.overlayView = Utils.findRequiredView(source, R.id.overlayView, "field 'overlayView'");
        target.overlayTextView = Utils.findRequiredViewAsType(source, R.id.overlayTextView, "field 'overlayTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SdpImageView target = this.target;
        // A second unbind throws because the first one clears target; the fields are then nulled
        // so the view no longer holds its children through them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.viewPager = null;
        target.pageIndicatorView = null;
        target.thumbnailImageView = null;
        target.overlayView = null;
        target.overlayTextView = null;
    }
}
