/*
 * Wraps a view that is itself a ProductSurveySummaryGroupView and has no child ids to resolve.
 * bind rejects null, casts the view, and passes the one object as both the root and
 * summaryGroupView.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ProductSurveySummaryGroupView;

public final class ProductUnitItemGroupSurveySummaryBinding implements ViewBinding {
    @NonNull
    private final ProductSurveySummaryGroupView rootView;

    @NonNull
    public final ProductSurveySummaryGroupView summaryGroupView;

    private ProductUnitItemGroupSurveySummaryBinding(
            @NonNull ProductSurveySummaryGroupView rootView,
            @NonNull ProductSurveySummaryGroupView summaryGroupView) {
        this.rootView = rootView;
        this.summaryGroupView = summaryGroupView;
    }

    @Override
    @NonNull
    public ProductSurveySummaryGroupView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitItemGroupSurveySummaryBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message rootView, since the
        // non-null annotation does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ProductSurveySummaryGroupView. Otherwise
        // getRoot and summaryGroupView return the same instance.
        ProductSurveySummaryGroupView groupView = (ProductSurveySummaryGroupView) rootView;
        return new ProductUnitItemGroupSurveySummaryBinding(groupView, groupView);
    }
}
