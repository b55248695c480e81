/*
 * Binds a FacilityDetailView to its layout, filling five target fields: a title, a facility list
 * LinearLayout, a see-more container, a more-count text and a more button. unbind clears the five
 * fields. The more button is held as a TextView and gets no listener here.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class FacilityDetailView_ViewBinding implements Unbinder {
    private FacilityDetailView target;

    @UiThread
    public FacilityDetailView_ViewBinding(FacilityDetailView target, View source) {
        this.target = target;

        // Lookups run in order, and the first id that is missing or of the wrong type stops the
        // constructor with IllegalStateException.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.facilityLayout = Utils.findRequiredViewAsType(source, R.id.facility_list_layout, "field 'facilityLayout'", LinearLayout.class);
        // Accepted as any ViewGroup, so the container's concrete layout class can vary without
        // breaking the binding.
        target.seeMoreButtonLayout = Utils.findRequiredViewAsType(source, R.id.see_detail_button_layout, "field 'seeMoreButtonLayout'", ViewGroup.class);
        target.moreCount = Utils.findRequiredViewAsType(source, R.id.more_count, "field 'moreCount'", TextView.class);
        // Bound as TextView, so a Button under this id also passes the cast, since Button extends
        // TextView.
        target.moreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FacilityDetailView target = this.target;
        // A repeated call throws because this.target is nulled right below, before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.facilityLayout = null;
        target.seeMoreButtonLayout = null;
        target.moreCount = null;
        target.moreButton = null;
    }
}
