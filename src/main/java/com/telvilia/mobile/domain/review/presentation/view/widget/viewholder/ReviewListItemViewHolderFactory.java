/*
 * Contract for building a RecyclerView holder from the parent, a view type and a
 * ReviewActivityType, leaving the choice of holder class to implementers.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;

public interface ReviewListItemViewHolderFactory {
    RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, ReviewActivityType orderType);
}
