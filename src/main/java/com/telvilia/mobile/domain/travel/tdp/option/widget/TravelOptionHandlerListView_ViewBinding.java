/*
 * Looks up the option container layout inside the source view, stores it in the list view's
 * selectOptionLayout field, and releases that reference when unbind is called; a second unbind
 * throws because target is already null.
 */
package com.telvilia.mobile.domain.travel.tdp.option.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOptionHandlerListView_ViewBinding implements Unbinder {
    private TravelOptionHandlerListView target;

    @UiThread
    public TravelOptionHandlerListView_ViewBinding(TravelOptionHandlerListView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout, so
        // the layout must contain this container.
        target.selectOptionLayout = Utils.findRequiredViewAsType(source, R.id.travel_select_option_container_layout, "field 'selectOptionLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelOptionHandlerListView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selectOptionLayout = null;
    }
}
