/*
 * Contract for creating a RecyclerView view holder for a view type and binding it at an adapter
 * position.
 */
package com.telvilia.mobile.domain.search.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderHandler {

    RecyclerView.ViewHolder createViewHolder(final ViewGroup viewGroup, final int viewType);

    void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position);
}
