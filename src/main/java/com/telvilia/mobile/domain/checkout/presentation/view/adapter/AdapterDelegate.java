/*
 * Defines one item type for the delegate-based adapter. A subclass claims positions through
 * isForPosition, inflates its holder in createViewHolder and fills it in bindViewHolder. The
 * lifecycle hooks ending in 2 default to doing nothing, or to declining a failed recycle. The
 * manager binds through bindItem rather than calling bindViewHolder directly.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.eng.common.EngEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

public abstract class AdapterDelegate<T> {

    protected abstract boolean isForPosition(Object data, int pos);

    protected abstract void bindViewHolder(Object data, int pos, RecyclerView.ViewHolder holder, List payloads);

    protected abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    /**
     * Returning false tells RecyclerView not to reuse a holder whose recycle failed; override to
     * return true to keep it.
     */
    protected boolean onFailedToRecycleView2(RecyclerView.ViewHolder holder) {
        return false;
    }

    protected void onViewAttachedToWindow2(RecyclerView.ViewHolder holder) {

    }

    protected void onViewDetachedFromWindow2(RecyclerView.ViewHolder holder) {

    }

    protected void onViewRecycled2(RecyclerView.ViewHolder holder) {

    }

    public void bindItem(Object data, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindViewHolder(data, position, holder, payloads);
        // The eng-mode checker is resolved from the bound view's context; its result is not used here
        EntryPointAccessors.fromApplication(holder.itemView.getContext(), EngEntryPoint.class).getEngModeOnOffChecker();
    }
}
