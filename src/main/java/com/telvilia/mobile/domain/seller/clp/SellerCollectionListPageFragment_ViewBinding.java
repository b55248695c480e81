/*
 * Connects layout views to the fragment's package-visible fields, wires the move-top click to
 * setOnTopClick, and clears all of it again on unbind. The constructor finds each view by id and
 * fails with the given description if a view is missing or has the wrong type. It keeps the
 * move-top view so unbind can detach its listener. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.telvilia.mobile.domain.seller.clp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;

public class SellerCollectionListPageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private SellerCollectionListPageFragment target;

    private View moveTopImageView;

    public SellerCollectionListPageFragment_ViewBinding(final SellerCollectionListPageFragment target, View source) {
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'layout'", RelativeLayout.class);
        target.listEmptyScrollView = Utils.findRequiredView(source, R.id.list_empty_scroll_view, "field 'listEmptyScrollView'");
        target.scrollingEmptyView = Utils.findRequiredViewAsType(source, R.id.scrolling_empty_view, "field 'scrollingEmptyView'", SellerListEmptyView.class);
        target.staticEmptyView = Utils.findRequiredViewAsType(source, R.id.static_empty_view, "field 'staticEmptyView'", SellerListEmptyView.class);
        target.itemListView = Utils.findRequiredViewAsType(source, R.id.product_list_view, "field 'itemListView'", RecyclerView.class);
        View view;

        view = Utils.findRequiredView(source, R.id.move_top_image, "field 'moveTopImage' and method 'setOnTopClick'");
        target.moveTopImage= Utils.castView(view, R.id.move_top_image, "field 'moveTopImage'", ImageView.class);
        moveTopImageView = view;
        // The debouncing listener drops clicks that repeat before the main thread resets it, so a
        // double tap calls setOnTopClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnTopClick();
            }
        });
    }

    @Override
    public void unbind() {
        SellerCollectionListPageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.containerLayout = null;
        target.listEmptyScrollView = null;
        target.scrollingEmptyView = null;
        target.staticEmptyView = null;
        target.itemListView = null;
        target.moveTopImage = null;

        // Detaching the listener stops the view from keeping the fragment reachable through the
        // click callback.
        moveTopImageView.setOnClickListener(null);
        moveTopImageView = null;
    }
}
