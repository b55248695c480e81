/*
 * A generic RecyclerView adapter that keeps its own copy of the items and delegates both view
 * holder creation and binding to a ViewHolderHandler. Every position reports the same view type,
 * so every holder comes from the handler, and setHandler must be called before the RecyclerView
 * first lays out the items.
 */
package com.telvilia.mobile.domain.search.widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemRecyclerViewAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList();
    private ViewHolderHandler handler;

    private boolean hasHandler() {
        return handler != null;
    }

    /**
     * Copies the given elements into the adapter's own list; a null or empty argument just empties
     * it. The caller must still notify the adapter.
     */
    public void replaceItems(List items) {
        this.items.clear();
        if (CollectionUtil.isNotEmpty(items)) {
            this.items.addAll(items);
        }
    }

    public void setHandler(ViewHolderHandler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Without a handler, holders are left unbound.
        if (hasHandler()) {
            handler.bindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == Integer.MIN_VALUE) {
            if (hasHandler()) {
                return handler.createViewHolder(parent, viewType);
            }
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return Integer.MIN_VALUE;
    }
}
