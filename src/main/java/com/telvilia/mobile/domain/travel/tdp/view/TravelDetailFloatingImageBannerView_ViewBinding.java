/*
 * Attaches the ImageView with id floating_image_banner in source to the banner view's
 * floatingImageBanner field. unbind clears that field and this binder's own reference, after which
 * the binder cannot be unbound again.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailFloatingImageBannerView_ViewBinding implements Unbinder {
    private TravelDetailFloatingImageBannerView bannerView;

    @UiThread
    public TravelDetailFloatingImageBannerView_ViewBinding(TravelDetailFloatingImageBannerView bannerView, View source) {
        this.bannerView = bannerView;

        // Throws IllegalStateException if source holds no view with this id or the view found is
        // not an ImageView.
        bannerView.floatingImageBanner = Utils.findRequiredViewAsType(source, R.id.floating_image_banner, "field 'floatingImageBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailFloatingImageBannerView bannerView = this.bannerView;
        if (bannerView == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.bannerView = null;

        bannerView.floatingImageBanner = null;
    }
}
