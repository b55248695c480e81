/*
 * Connects GridTextBannerView's title and grid fields to the views with ids title and grid_layout
 * in the given source view, and clears them again in unbind. Utils.findRequiredViewAsType gets a
 * field description to use in its error when a view is missing or of another type. A second unbind
 * throws IllegalStateException.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class GridTextBannerView_ViewBinding implements Unbinder {
    private GridTextBannerView target;

    @UiThread
    public GridTextBannerView_ViewBinding(GridTextBannerView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'grid'", GridLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridTextBannerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.grid = null;
    }
}
