/*
 * Binds the filter count view's label text and badge text to TextViews under the given root and
 * nulls both in unbind, which may run once per binding.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListFilterCountView_ViewBinding implements Unbinder {
    private TravelListFilterCountView target;

    @UiThread
    public TravelListFilterCountView_ViewBinding(TravelListFilterCountView target, View source) {
        this.target = target;

        target.textFilter = Utils.findRequiredViewAsType(source, R.id.text_filter, "field 'textFilter'", TextView.class);
        // The field name differs from the id text_filter_badge, and the lookup goes by the id, not
        // by the field name.
        target.filterBadgeText = Utils.findRequiredViewAsType(source, R.id.text_filter_badge, "field 'filterBadgeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelListFilterCountView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textFilter = null;
        target.filterBadgeText = null;
    }
}
