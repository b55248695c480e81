/*
 * Binds the carousel view's single ViewPager field to the pager view under the given root and
 * clears it in unbind.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelCarouselPagerView_ViewBinding implements Unbinder {
    private TravelCarouselPagerView target;

    @UiThread
    public TravelCarouselPagerView_ViewBinding(TravelCarouselPagerView target, View source) {
        this.target = target;

        // Throws IllegalStateException if the view with this id is missing or is not a ViewPager.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelCarouselPagerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.pager = null;
    }
}
