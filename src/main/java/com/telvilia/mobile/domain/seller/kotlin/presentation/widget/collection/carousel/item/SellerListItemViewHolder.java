/*
 * Contract for building and binding one kind of carousel cell. createViewHolder makes a holder of
 * type H for a parent and item type, and bindViewHolder later fills such a holder with a wrapper
 * item of type W at a position. The image-loader proxy and the event listener may both be null.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.OnSellerAdapterEventListener;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCarouselListItemWrapper;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerListItemViewHolder<W extends SellerCarouselListItemWrapper, H extends RecyclerView.ViewHolder> {
    @NotNull
    public H createViewHolder(@NotNull ViewGroup parent, @NotNull SellerCarouselListItemType itemType,
            @Nullable Lazy<? extends InjectedImageLoadRequesterProxy> injectedImageLoadRequesterProxy);

    /**
     * Receives a holder made by createViewHolder; a null listener means no item events can be
     * reported.
     */
    void bindViewHolder(@NotNull H viewHolder, @NotNull W item, int position,
            @Nullable OnSellerAdapterEventListener<ListItemEntity> eventListener);
}
