/*
 * RecyclerView that owns a TravelRecyclerViewManager, created with a vertical LinearLayoutManager
 * during construction. Item, pagination, header, footer, logging and listener calls are all
 * forwarded to that manager. Adapter events from the manager pass through one fixed forwarding
 * listener to whichever OnTravelAdapterEventListener is stored at that moment. That listener can
 * therefore be set or replaced at any time without registering again with the manager.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelViewHolderHandler;

import java.util.List;

public class TravelRecyclerViewContainer extends RecyclerView {

    /**
     * Assigned during construction, so every delegating method can use it without a null check.
     */
    private TravelRecyclerViewManager manager;

    /**
     * Read on each adapter event; while null, events are dropped silently.
     */
    private OnTravelAdapterEventListener listener;

    public TravelRecyclerViewContainer(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelRecyclerViewContainer(Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        initAdapter();
    }

    private void initAdapter() {
        final TravelRecyclerViewManager manager = TravelRecyclerViewManager.create(this, new LinearLayoutManager(getContext()), null);
        this.manager = manager;

        // Registered once; the anonymous class reads the field on each event instead of capturing
        // one listener.
        manager.setOnAdapterEventListener(new OnTravelAdapterEventListener() {
            @Override
            public void onAdapterEvent(ListItemEntity.ItemEvent event, View view, TravelListItemWrapper travelListItemWrapper, int index, Object object) {

                if (listener == null) {
                    return;
                }

                listener.onAdapterEvent(event, view, travelListItemWrapper, index, object);
            }
        });
    }

    /**
     * Returns the manager's view type for the given adapter position.
     */
    public int getItemViewTypeAt(int position) {
        return manager.getItemViewType(position);
    }

    public void clearItems() {
        manager.clearItems();
    }

    public void refreshItems() {
        manager.refreshItems();
    }

    public void releaseItems() {
        manager.releaseItems();
    }

    public void showLoading() {
        manager.showLoading();
    }

    public void addItem(TravelListItemWrapper item) {
        manager.addItem(item);
    }

    /**
     * The raw List goes to the manager unchanged.
     */
    public void setItems(List items) {
        manager.setItems(items);
    }

    public void updatePagination(TravelPaginationVO pagination) {
        manager.updatePagination(pagination);
    }

    public void setItemDecoratorEventListener(TravelRecyclerViewManager.ItemDecoratorEventListener itemDecoratorEventListener) {
        manager.setItemDecoratorEventListener(itemDecoratorEventListener);
    }

    public void setLatencyLogger(SimpleLatencyLogger logger) {
        manager.setLatencyLogger(logger);
    }

    public void setListFooterHandler(TravelViewHolderHandler listFooterHandler) {
        manager.setListFooterHandler(listFooterHandler);
    }

    public void setListHeaderHandler(TravelViewHolderHandler listHeaderHandler) {
        manager.setListHeaderHandler(listHeaderHandler);
    }

    /**
     * Only updates the field; the forwarding listener installed in initAdapter uses it from the
     * next event on.
     */
    public void setOnAdapterEventListener(OnTravelAdapterEventListener listener) {
        this.listener = listener;
    }

    public void setOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        manager.setOnGlobalLayoutListener(listener);
    }

    public void setRecyclerViewScrollListener(TravelRecyclerViewScrollListener recyclerViewScrollListener) {
        manager.setRecyclerViewScrollListener(recyclerViewScrollListener);
    }
}
