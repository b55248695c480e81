/*
 * Stores the RecyclerView with id recycler_view in the image list fragment and routes debounced
 * taps on layout_close_button to onClickCloseButton. unbind clears the fragment's recyclerView,
 * then unhooks and releases the close button this binder holds; it throws if the bindings were
 * already cleared.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailPageImageListFragment_ViewBinding implements Unbinder {
    private TravelDetailPageImageListFragment fragment;

    private View closeButton;

    @UiThread
    public TravelDetailPageImageListFragment_ViewBinding(final TravelDetailPageImageListFragment fragment, View source) {
        this.fragment = fragment;

        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        closeButton = Utils.findRequiredView(source, R.id.layout_close_button, "method 'onClickCloseButton'");
        // The fragment parameter is final so this anonymous listener can call it, which means the
        // listener keeps the fragment reachable until unbind removes it.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClickCloseButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailPageImageListFragment fragment = this.fragment;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.recyclerView = null;

        this.closeButton.setOnClickListener(null);
        this.closeButton = null;
    }
}
