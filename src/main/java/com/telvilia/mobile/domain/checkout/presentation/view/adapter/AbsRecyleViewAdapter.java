/*
 * Adapts RecyclerView callbacks to an AdapterDelegatesManager. View-type lookup, holder creation,
 * both bind variants and the four holder lifecycle events are each forwarded to the manager,
 * together with the current data object, so this class holds no per-type logic. The data and the
 * chronometer are plain mutable fields that callers set. The base item count is zero, and
 * ListDelegatingRecylerViewAdapter supplies the real count for list data.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.event.time.Chronometer;

import java.util.List;
import java.util.Objects;

public class AbsRecyleViewAdapter<T> extends RecyclerView.Adapter {

    protected AdapterDelegatesManager delegatesManager;

    @Nullable
    protected Object data;
    @Nullable
    protected Chronometer chronometer;

    /**
     * The manager is required, so a null argument fails here with NullPointerException rather than
     * on the first forwarded callback.
     */
    public AbsRecyleViewAdapter(AdapterDelegatesManager delegatesManager) {
        Objects.requireNonNull(delegatesManager);
        this.delegatesManager = delegatesManager;
    }


    @Nullable
    public Object getData() {
        return data;
    }

    /**
     * Setting data does not notify RecyclerView. View types and binds read this field only when
     * RecyclerView next asks, so callers must request a refresh themselves.
     */
    public void setData(@Nullable Object data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.findItemViewType(data, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null payloads are swapped for a shared empty list inside the manager, so delegates get a
        // list from this path and from the payload overload.
        delegatesManager.bindViewHolder(data, position, holder, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.createViewHolder(parent, viewType);
    }

    /**
     * Reports no items, so this class on its own displays nothing; subclasses override it to match
     * the shape of data.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return delegatesManager.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewRecycled(holder);
    }

    public void setChronometer(Chronometer chronometer) {
        this.chronometer = chronometer;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.bindViewHolder(this.data, position, holder, payloads);
    }

}
