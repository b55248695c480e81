/*
 * Creates RecyclerView holders for review list rows from a parent, a view type and an activity
 * type. One variant takes an extra boolean flag whose meaning is left to implementations.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;

public interface ReviewListItemViewHolderFactory {
    RecyclerView.ViewHolder createViewHolderWithFlag(ViewGroup parent, int viewType, ReviewActivityType activityType, boolean flag);

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType, ReviewActivityType activityType);
}
