/*
 * Connects SdpMediaView's fields to the views in its inflated layout by id, and clears them again.
 * The constructor looks up each required view and casts it to the field's type, failing if one is
 * missing. unbind nulls those fields and may run only once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.domain.sdp.R;

public class SdpMediaView_ViewBinding implements Unbinder {
    private SdpMediaView target;

    @UiThread
    public SdpMediaView_ViewBinding(SdpMediaView target, View source) {
        this.target = target;

        // A failed lookup names the field in its error message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.dot_page_indicator, "field 'pageIndicatorView'", DotPageIndicator.class);
        target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_image_view, "field 'thumbnailImageView'", ImageView.class);
        target.eGiftShareViewStub = Utils.findRequiredViewAsType(source, R.id.share_e_gift_layout, "field 'eGiftShareViewStub'", ViewStub.class);
        target.overlayView = Utils.findRequiredView(source, R.id.overlayView, "field 'overlayView'");
        target.overlayTextView = Utils.findRequiredViewAsType(source, R.id.overlayTextView, "field 'overlayTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SdpMediaView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are cleared, so a repeated unbind fails at the
        // check above.
        this.target = null;

        target.viewPager = null;
        target.pageIndicatorView = null;
        target.thumbnailImageView = null;
        target.eGiftShareViewStub = null;
        target.overlayView = null;
        target.overlayTextView = null;
    }
}
