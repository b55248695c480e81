/*
 * Binds the category link group view's GridLayout field to the grid under the given root and
 * clears it in unbind.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListCategoryLinkGroupView_ViewBinding implements Unbinder {
    private TravelListCategoryLinkGroupView target;

    @UiThread
    public TravelListCategoryLinkGroupView_ViewBinding(TravelListCategoryLinkGroupView target, View source) {
        this.target = target;

        // The class is the androidx GridLayout, so a framework android.widget.GridLayout under
        // this id fails the type check and throws.
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.category_link_group_grid_layout, "field 'gridLayout'", GridLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelListCategoryLinkGroupView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.gridLayout = null;
    }
}
