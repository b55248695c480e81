/*
 * Fills the header view's three view fields by id from the given source view and clears them again
 * on unbind. Each lookup is required, so a layout missing any of these ids fails when the binding
 * is created, and a second unbind throws because target is already null.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerCollectionListHeaderView_ViewBinding implements Unbinder {
    private SellerCollectionListHeaderView target;

    public SellerCollectionListHeaderView_ViewBinding(SellerCollectionListHeaderView target, View source) {
        this.target = target;

        target.layoutView = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.totalCountText = Utils.findRequiredViewAsType(source, R.id.total_count_text, "field 'totalCountText'", TextView.class);
        target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
    }

    @Override
    public void unbind() {
        SellerCollectionListHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields marks the binding as used up, which is what the check
        // above detects.
        this.target = null;

        target.layoutView = null;
        target.totalCountText = null;
        target.filterText = null;
    }
}
