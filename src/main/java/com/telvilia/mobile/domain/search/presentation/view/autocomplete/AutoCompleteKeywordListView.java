/*
 * A RecyclerView that shows grouped autocomplete sections through one
 * SearchKeywordRecyclerAdapter, which it creates itself. Callers push sections through
 * setAutoCompleteData, and each update queues an impression reset to run after the new rows are
 * laid out. The same event listener is shared by the view, which reports touch-downs, and by the
 * adapter, which passes it to its rows. A latency listener can be attached only through the custom
 * linear layout manager installed at construction.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteLatencyTrackerListener;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.presentation.view.util.RecyclerViewImpressionInfo;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteKeywordListView extends RecyclerView {

    @Nullable
    private AutoCompleteEventListener eventListener;
    /**
     * Created in init, so the public methods can use it without a null check.
     */
    private SearchKeywordRecyclerAdapter adapter;

    /**
     * Tracks which rows are on screen. It is set in init, but the methods still check it for null
     * before use.
     */
    @Nullable
    private RecyclerViewImpressionInfo impressionInfo;

    public AutoCompleteKeywordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoCompleteKeywordListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The layout manager must stay an AutocompleteLinearLayoutManager, or
     * setAutocompleteLatencyTrackerListener has nothing to attach to.
     */
    private void init() {
        adapter = new SearchKeywordRecyclerAdapter();
        setAdapter(adapter);
        setLayoutManager(new AutocompleteLinearLayoutManager(getContext()));

        impressionInfo = new RecyclerViewImpressionInfo(this);
    }

    private void recordImpressions() {
        impressionInfo.reset();
    }

    /**
     * Removes the child views first, then gives the adapter an empty section list and clears its
     * sections.
     */
    public void clear() {
        removeAllViews();

        adapter.setSections(new ArrayList<>());
        adapter.clearSections();
    }

    /**
     * Returns whatever range the impression tracker reports, or (0, 0) if there is no tracker.
     */
    @NonNull
    public Pair<Integer, Integer> getVisibleRange() {
        if (impressionInfo == null) {
            return new Pair<>(0, 0);
        }
        return impressionInfo.getVisibleRange();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only the first touch of a gesture is reported. The super call still decides
        // interception, so scrolling works as normal.
        if (e.getAction() == MotionEvent.ACTION_DOWN && eventListener != null) {
            eventListener.onAutoCompleteViewTouched();
        }
        return super.onInterceptTouchEvent(e);
    }

    public void setAutoCompleteData(List<GroupSection> sections) {
        adapter.setSections(sections);
        // A full data-set change redraws every row, because the new sections are not compared with
        // the old ones.
        adapter.notifyDataSetChanged();

        if (impressionInfo != null) {
            // Posting defers the reset until after the layout pass, so the tracker sees the rows
            // for the new sections and not the old ones.
            post(() -> recordImpressions());
        }
    }

    /**
     * Set this before data arrives so that rows created for it get the listener through the
     * adapter.
     */
    public void setAutoCompleteListEventListener(AutoCompleteEventListener listener) {
        this.eventListener = listener;
        adapter.setEventListener(listener);
    }

    public void setAutocompleteLatencyTrackerListener(
            @NonNull AutocompleteLatencyTrackerListener autocompleteLatencyTrackerListener
    ) {
        LayoutManager layoutManager = getLayoutManager();
        // If another layout manager has replaced the default one, the listener is dropped without
        // any error.
        if (layoutManager instanceof AutocompleteLinearLayoutManager) {
            ((AutocompleteLinearLayoutManager) layoutManager).setListener(autocompleteLatencyTrackerListener);
        }
    }

    /**
     * Passes the floating view to the impression tracker, which uses it for its bottom view.
     */
    public void setBottomFloatingView(View floatingView) {
        if (impressionInfo != null) {
            impressionInfo.setBottomView(floatingView);
        }
    }
}
