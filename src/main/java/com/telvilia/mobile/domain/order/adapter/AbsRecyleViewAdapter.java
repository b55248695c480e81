/*
 * Plugs the delegate scheme into RecyclerView: every adapter callback is forwarded unchanged to
 * one AdapterDelegatesManager, paired with the single items object stored here. The manager picks
 * an AdapterDelegate by view type for type lookup, holder creation, binding and the attach,
 * detach, recycle and failed-recycle events. Because all calls share the items reference, whatever
 * setItems stores is what later type lookups and binds read.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public class AbsRecyleViewAdapter<T> extends RecyclerView.Adapter {
    protected AdapterDelegatesManager<T> delegatesManager;
    protected T items;

    public AbsRecyleViewAdapter() {
        // Starts with an empty manager; delegates are then added through the protected
        // delegatesManager field.
        this(new AdapterDelegatesManager<>());
    }

    public AbsRecyleViewAdapter(@NonNull AdapterDelegatesManager<T> delegatesManager) {
        // Rejects a null manager at construction, so the forwarding methods below never
        // dereference null.
        this.delegatesManager = Objects.requireNonNull(delegatesManager, "AdapterDelegatesManager is null");
    }

    public void setItems(T items) {
        // Only stores the reference; nothing here tells RecyclerView the data changed.
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passes null payloads; the manager replaces null with its shared empty list before a
        // delegate sees it.
        delegatesManager.onBindViewHolder(items, position, holder, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        delegatesManager.onBindViewHolder(items, position,holder,payloads);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return delegatesManager.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewRecycled(holder);
    }
}
