/*
 * Connects the review list filter view to its inflated layout. The constructor looks up the
 * sort-button container, the filter-value container, the filter toggle and both sort buttons by
 * id, checks that each exists with its expected type, and assigns them to the view's fields.
 * unbind nulls those fields again.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ProductReviewListFilterView_ViewBinding implements Unbinder {
    private ProductReviewListFilterView target;

    @UiThread
    public ProductReviewListFilterView_ViewBinding(ProductReviewListFilterView target, View source) {
        this.target = target;

        target.sortButtonContainer = Utils.findRequiredViewAsType(source, R.id.sort_button_container, "field 'sortButtonContainer'", ViewGroup.class);
        target.filterValueContainer = Utils.findRequiredViewAsType(source, R.id.filter_value_container, "field 'filterValueContainer'", ViewGroup.class);
        target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", ViewGroup.class);
        target.sortByRecommendation = Utils.findRequiredViewAsType(source, R.id.sort_by_recommendation, "field 'sortByRecommendation'", TextView.class);
        target.sortByLatest = Utils.findRequiredViewAsType(source, R.id.sort_by_latest, "field 'sortByLatest'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductReviewListFilterView target = this.target;
        // The target is cleared before the fields, so a repeated unbind reaches this check and
        // throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sortButtonContainer = null;
        target.filterValueContainer = null;
        target.filterContainer = null;
        target.sortByRecommendation = null;
        target.sortByLatest = null;
    }
}
