/*
 * Connects eleven fragment fields to views in source by id, covering the header, list, empty and
 * failure layouts, progress bar and a text button area. Debounced taps on the retry button go to
 * onClickRetryButton. The retry button is stored both on the fragment and in this binder; unbind
 * uses the binder's copy to remove the listener after the fragment's fields are already null. The
 * constructor runs once on the UI thread, and unbind may run only once.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeListView;

public class TravelDetailItemListAccommodationFragment_ViewBinding implements Unbinder {
    private TravelDetailItemListAccommodationFragment fragment;

    private View retryButton;

    @UiThread
    public TravelDetailItemListAccommodationFragment_ViewBinding(final TravelDetailItemListAccommodationFragment fragment, View source) {
        this.fragment = fragment;

        fragment.headerView = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'headerView'", ItemListHeaderView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", LinearLayout.class);
        fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CoupangProgressBar.class);
        fragment.emptyInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty_close_info, "field 'emptyInfoLayout'", LinearLayout.class);
        fragment.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyTextView'", TextView.class);
        fragment.failInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_fail_info, "field 'failInfoLayout'", LinearLayout.class);
        // findRequiredView fails first if button_retry is absent, then castView fails if the view
        // is not a Button; the description names both the field and the click method, so either
        // error points to this binding.
        fragment.retryButton = Utils.castView(Utils.findRequiredView(source, R.id.button_retry, "field 'retryButton' and method 'onClickRetryButton'"), R.id.button_retry, "field 'retryButton'", Button.class);
        retryButton = fragment.retryButton;
        // DebouncingOnClickListener ignores taps that arrive before its re-enable step, posted to
        // the main thread, has run, so a quick burst of taps triggers one retry.
        retryButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClickRetryButton();
            }
        });
        // Bound as a plain View with no type check, so any view type under layout_text_button is
        // accepted.
        fragment.textButtonLayout = Utils.findRequiredView(source, R.id.layout_text_button, "field 'textButtonLayout'");
        fragment.textAttributeListView = Utils.findRequiredViewAsType(source, R.id.multi_text_attribute_list, "field 'textAttributeListView'", TravelMultiTextAttributeListView.class);
        fragment.textButton = Utils.findRequiredViewAsType(source, R.id.text_button, "field 'textButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailItemListAccommodationFragment fragment = this.fragment;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.headerView = null;
        fragment.recyclerView = null;
        fragment.emptyLayout = null;
        fragment.progressBar = null;
        fragment.emptyInfoLayout = null;
        fragment.emptyTextView = null;
        fragment.failInfoLayout = null;
        fragment.retryButton = null;
        fragment.textButtonLayout = null;
        fragment.textAttributeListView = null;
        fragment.textButton = null;

        // The anonymous listener holds the fragment, so removing it stops the retry button from
        // keeping the fragment reachable after unbind.
        this.retryButton.setOnClickListener(null);
        this.retryButton = null;
    }
}
