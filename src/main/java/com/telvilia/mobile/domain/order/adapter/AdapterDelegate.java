/*
 * Describes one row kind for AdapterDelegatesManager: a subclass decides whether the item at a
 * position belongs to it, creates its holder and binds it, while the lifecycle hooks default to
 * doing nothing.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AdapterDelegate<T> {
    protected abstract boolean isForItem(@NonNull T items, int position);
    protected abstract RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent);
    protected abstract void bindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads);

    protected boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        // False means the delegate does not claim the holder; the manager returns this value
        // straight to RecyclerView.
        return false;
    }

    protected void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {

    }

    protected void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

    }

    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {

    }
    public void bindViewHolderWithPayloads(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Public entry that just runs bindViewHolder with the same arguments.
        bindViewHolder(items, position, holder, payloads);
    }
}
