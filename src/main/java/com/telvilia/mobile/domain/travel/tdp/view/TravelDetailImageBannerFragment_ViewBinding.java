/*
 * Sets the fragment's imageBanner field to the ImageView found under id image_banner in source,
 * and resets it to null when unbind is called; unbind succeeds only once per binder.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailImageBannerFragment_ViewBinding implements Unbinder {
    private TravelDetailImageBannerFragment fragment;

    @UiThread
    public TravelDetailImageBannerFragment_ViewBinding(TravelDetailImageBannerFragment fragment, View source) {
        this.fragment = fragment;

        fragment.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'imageBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailImageBannerFragment fragment = this.fragment;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Only the field is cleared; the ImageView itself stays in its parent, since nothing here
        // detaches it.
        fragment.imageBanner = null;
    }
}
