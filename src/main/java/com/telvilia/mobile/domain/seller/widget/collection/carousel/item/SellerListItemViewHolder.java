/*
 * Contract each carousel item type implements: createViewHolder builds a holder of type H for the
 * given parent and type, and bind fills that holder from a wrapper of type W at a position,
 * reporting events to the listener.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel.item;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.seller.dto.OnSellerAdapterEventListener;
import com.telvilia.mobile.domain.seller.dto.SellerCarouselListItemWrapper;

public interface SellerListItemViewHolder<W extends SellerCarouselListItemWrapper, H extends RecyclerView.ViewHolder> {

    H createViewHolder(ViewGroup parent, SellerCarouselListItemType type);

    void bind(H holder, W wrapper, int position, OnSellerAdapterEventListener listener);

}
