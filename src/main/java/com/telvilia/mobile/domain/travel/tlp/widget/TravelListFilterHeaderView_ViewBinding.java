/*
 * Binds the filter header view's sort text and its two nested custom views, the filter count view
 * and the map button view, and nulls all three in unbind.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListFilterHeaderView_ViewBinding implements Unbinder {
    private TravelListFilterHeaderView target;

    @UiThread
    public TravelListFilterHeaderView_ViewBinding(TravelListFilterHeaderView target, View source) {
        this.target = target;

        // The sort_text and filter_count_view ids are also looked up by TravelListHeaderView's
        // binding, which attaches click listeners to them, so removing or renaming either id
        // breaks both bindings.
        target.sortText = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sortText'", TextView.class);
        target.filterCountView = Utils.findRequiredViewAsType(source, R.id.filter_count_view, "field 'filterCountView'", TravelListFilterCountView.class);
        // Cast to the custom TravelListMapButtonView type, so a plain view under map_button_view
        // fails here.
        target.mapButtonView = Utils.findRequiredViewAsType(source, R.id.map_button_view, "field 'mapButtonView'", TravelListMapButtonView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelListFilterHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sortText = null;
        target.filterCountView = null;
        target.mapButtonView = null;
    }
}
