/*
 * Shows auto-complete results as a vertical RecyclerView backed by a SearchKeywordRecyclerAdapter.
 * Both constructors create the adapter, layout manager and impression tracker. setAutoCompleteData
 * swaps in new sections, redraws the list, and then resets impression tracking. The visible range
 * and bottom floating view are read from or forwarded to that tracker, and the event listener is
 * forwarded to the adapter.
 */
package com.telvilia.mobile.domain.search.autocomplate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.domain.search.redesign.util.RecyclerViewImpressionInfo;
import com.telvilia.mobile.domain.search.searchhome.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;

import java.util.List;

public class AutoCompleteKeywordListView extends RecyclerView {
    private RecyclerViewImpressionInfo impressionInfo;
    private SearchKeywordRecyclerAdapter adapter;

    public AutoCompleteKeywordListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor ends in initView, so the adapter is never null once construction is
        // done.
        initView();
    }

    public AutoCompleteKeywordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        adapter = new SearchKeywordRecyclerAdapter();
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
        // The tracker is given this view, which is why it is created after the adapter and layout
        // manager are set.
        impressionInfo = new RecyclerViewImpressionInfo(this);
    }

    private void recordImpressions() {
        impressionInfo.reset();
    }

    @NonNull
    public Pair<Integer, Integer> getVisibleRange() {
        // Falls back to the range (0, 0) when no tracker exists.
        if (impressionInfo == null) {
            return new Pair<>(0, 0);
        }

        return impressionInfo.getImpressionRange();
    }

    public void setAutoCompleteData(List<GroupSection> sections) {
        adapter.setItems(sections);
        // notifyDataSetChanged redraws every row, because the whole section list may have changed.
        adapter.notifyDataSetChanged();
        if (null != impressionInfo) {
            // The reset is posted to the view's message queue, so it runs after this call returns
            // instead of during the data swap.
            post(() -> {
                recordImpressions();
            });
        }
    }

    public void setAutoCompleteListEventListener(AutoCompleteEventListener eventListener) {
        // Only the adapter holds the listener. This view keeps no reference to it.
        adapter.setEventListener(eventListener);
    }

    public void setBottomFloatingView(View bottomFloatingView) {
        if (null != impressionInfo) {
            impressionInfo.setBottomFloatingView(bottomFloatingView);
        }
    }
}
