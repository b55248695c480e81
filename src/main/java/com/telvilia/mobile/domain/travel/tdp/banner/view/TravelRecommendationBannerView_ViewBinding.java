/*
 * Wires a recommendation banner's content text, link button and layout container from a source
 * view into the banner view's fields, and clears them again on unbind. The constructor must run
 * before the banner reads those fields, and unbind may run only once.
 */
package com.telvilia.mobile.domain.travel.tdp.banner.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelRecommendationBannerView_ViewBinding implements Unbinder {
    private TravelRecommendationBannerView target;

    @UiThread
    public TravelRecommendationBannerView_ViewBinding(TravelRecommendationBannerView target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.recommendation_banner_content, "field 'content'", TextView.class);
        target.linkButton = Utils.findRequiredViewAsType(source, R.id.recommendation_banner_link_button, "field 'linkButton'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.recommendation_banner_view_layout, "field 'layout'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelRecommendationBannerView target = this.target;
        // A second unbind finds the target already nulled and fails here, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.linkButton = null;
        target.layout = null;
    }
}
