/*
 * Defines the two callbacks through which the adapter passes view holder creation and binding to a
 * handler.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.circularimage;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderHandler {
    void bindViewHolder(RecyclerView.ViewHolder holder, int position);

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);
}
