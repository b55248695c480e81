/*
 * Adapter that keeps its own copy of the items for the item count and passes view holder creation
 * and binding to a ViewHolderHandler. Without a handler it binds nothing and creates no holder.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.circularimage;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemRecyclerViewAdapter extends RecyclerView.Adapter {
    private ViewHolderHandler handler;
    /**
     * Holds a copy of the items; setItemList clears it and refills it.
     */
    private List items = new ArrayList();

    private boolean hasHandler() {
        return handler != null;
    }

    public void setHandler(ViewHolderHandler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding does nothing until a handler is set.
        if (hasHandler()) {
            handler.bindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item uses the same view type, and onCreateViewHolder checks for this value.
        return Integer.MIN_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != Integer.MIN_VALUE || !hasHandler()) {
            return null;
        }

        return handler.createViewHolder(parent, viewType);
    }

    public void setItemList(List items) {
        // The list is cleared first, so null or empty input leaves zero items.
        this.items.clear();
        if (CollectionUtil.isNotEmpty(items)) {
            this.items.addAll(items);
        }
    }
}
