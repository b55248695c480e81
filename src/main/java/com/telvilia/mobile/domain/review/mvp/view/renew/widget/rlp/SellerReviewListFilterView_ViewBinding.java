/*
 * Binds the sort label, the button container and three filter buttons into
 * SellerReviewListFilterView, and wires each button to its click handler. Each button is looked up
 * once as a plain View, cast to TextView for the field, remembered here, and given a debouncing
 * listener that calls the matching handler on the target. unbind clears the target's fields and
 * removes the three listeners, so taps after unbinding reach nothing. The binding is single use: a
 * second unbind throws.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class SellerReviewListFilterView_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; afterwards, a further unbind call fails.
     */
    private SellerReviewListFilterView target;

    /**
     * Kept separately from the target's fields, because unbind nulls those fields first and still
     * needs these views to remove their listeners.
     */
    private View filterByAllView;
    private View filterByLikeView;
    private View filterByDisLikeView;

    @UiThread
    public SellerReviewListFilterView_ViewBinding(SellerReviewListFilterView target, View source) {
        this.target = target;

        target.filterSortValue = Utils.findRequiredViewAsType(source, R.id.filter_sort_value, "field 'filterSortValue'", TextView.class);
        target.filterButtonContainer = Utils.findRequiredViewAsType(source, R.id.filter_button_container, "field 'filterButtonContainer'", ViewGroup.class);
        // Looked up untyped first, so the failure message can name both the field and the click
        // method. castView then enforces the TextView type.
        View filterByAll = Utils.findRequiredView(source, R.id.filter_by_all, "field 'filterByAll' and method 'onAllFilterClick'");
        target.filterByAll = Utils.castView(filterByAll, R.id.filter_by_all, "field 'filterByAll'", TextView.class);
        filterByAllView = filterByAll;
        // Butter Knife's debouncing listener drops a click that arrives right after one it has
        // just handled, so a double tap cannot run the handler twice.
        filterByAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the handler with the tapped view, whose selected state the handler checks
                // before doing anything.
                target.onAllFilterClick(p0);
            }
        });
        View filterByLike = Utils.findRequiredView(source, R.id.filter_by_like, "field 'filterByLike' and method 'onLikeFilterClick'");
        target.filterByLike = Utils.castView(filterByLike, R.id.filter_by_like, "field 'filterByLike'", TextView.class);
        filterByLikeView = filterByLike;
        filterByLike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikeFilterClick(p0);
            }
        });
        View filterByDislike = Utils.findRequiredView(source, R.id.filter_by_dislike, "field 'filterByDisLike' and method 'onDisLikeFilterClick'");
        target.filterByDisLike = Utils.castView(filterByDislike, R.id.filter_by_dislike, "field 'filterByDisLike'", TextView.class);
        filterByDisLikeView = filterByDislike;
        filterByDislike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisLikeFilterClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerReviewListFilterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marked unbound before any field or listener is cleared.
        this.target = null;

        target.filterSortValue = null;
        target.filterButtonContainer = null;
        target.filterByAll = null;
        target.filterByLike = null;
        target.filterByDisLike = null;

        // Removing the listeners drops the references from the views to the target, so the views
        // no longer call the handlers.
        filterByAllView.setOnClickListener(null);
        filterByAllView = null;
        filterByLikeView.setOnClickListener(null);
        filterByLikeView = null;
        filterByDisLikeView.setOnClickListener(null);
        filterByDisLikeView = null;
    }
}
