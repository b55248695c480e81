/*
 * Binds the list header view's product count text and filter header view, and attaches debounced
 * click listeners for sort, filter and map taps that forward to the header view's handlers. Those
 * three views are found by id only and are not stored on the target. The binding therefore keeps
 * its own references, and unbind uses them to detach the listeners after nulling the two fields.
 * unbind may run once per binding.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListHeaderView_ViewBinding implements Unbinder {
    private TravelListHeaderView target;

    private View sortTextView;
    private View filterLayoutView;
    private View mapIconLayoutView;

    @UiThread
    public TravelListHeaderView_ViewBinding(final TravelListHeaderView target, View source) {
        this.target = target;

        View view;
        target.productCountText = Utils.findRequiredViewAsType(source, R.id.product_count_text, "field 'productCountText'", TextView.class);
        target.filterHeaderView = Utils.findRequiredViewAsType(source, R.id.filter_header_view, "field 'filterHeaderView'", TravelListFilterHeaderView.class);
        // The search covers the whole tree under source, including the nested filter header view,
        // whose own binding also uses the sort_text and filter_count_view ids.
        view = Utils.findRequiredView(source, R.id.sort_text, "method 'onClickSortText'");
        sortTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSortText();
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_count_view, "method 'onClickFilterLayout'");
        filterLayoutView = view;
        // Taps that arrive before the main thread re-enables debounced clicks are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFilterLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.map_icon_layout, "method 'onClickMapIcon'");
        mapIconLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMapIcon();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelListHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productCountText = null;
        target.filterHeaderView = null;

        // Detaching drops the listeners' captured reference to the header view.
        sortTextView.setOnClickListener(null);
        sortTextView = null;
        filterLayoutView.setOnClickListener(null);
        filterLayoutView = null;
        mapIconLayoutView.setOnClickListener(null);
        mapIconLayoutView = null;
    }
}
