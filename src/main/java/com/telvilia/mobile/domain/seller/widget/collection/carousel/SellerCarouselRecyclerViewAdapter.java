/*
 * Adapts a list of seller collection entities to a horizontal RecyclerView, with an optional
 * header view before them and an optional footer view after them. getItemCount, getItemViewType
 * and the position checks all agree on one layout: the header, if any, sits at position 0, then
 * the entities, then the footer. Header and footer holders just wrap the stored views. Entity
 * holders are created and bound by the view holder that SellerCarouselListItemType picks for each
 * entity, and each bind is reported to the event listener.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.domain.seller.dto.OnSellerAdapterEventListener;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.widget.collection.carousel.item.SellerCarouselListItemType;
import com.telvilia.mobile.domain.seller.widget.collection.carousel.item.SellerListItemViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class SellerCarouselRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Replaced wholesale by setEntities; callers must call notifyDataSetChanged afterwards for the
     * change to show.
     */
    private List<SellerCollectionEntity> entities = ListUtil.newArrayList();
    private OnSellerAdapterEventListener eventListener;

    // Header and footer view types lie outside the SubViewType range
    private static final int headerViewType = SubViewType.values().length + 1;
    /**
     * For example, with 10 SubViewType values the header type is 11 and the footer type is 12, so
     * neither can match an entity type id.
     */
    private static final int footerViewType = SubViewType.values().length + 2;

    /**
     * When non-null, this shifts every entity position up by one and adds one to the item count.
     */
    private View headerView;
    private View footerView;

    public void setEntities(List<SellerCollectionEntity> entities) {
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            return new RecyclerViewHolder(headerView);
        }
        if (isFooterViewType(viewType)) {
            return new RecyclerViewHolder(footerView);
        }

        SellerCarouselListItemType listItemType = SellerCarouselListItemType.fromViewTypeId(viewType);
        return listItemType.getViewHolder().createViewHolder(parent, listItemType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The header and footer checks use the holder's adapter position, while the entity lookup
        // below uses the pos argument directly as an index into entities.
        int position = holder.getAdapterPosition();

        // Header and footer holders carry prebuilt views, so binding only makes sure they are
        // visible.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            holder.itemView.setVisibility(View.VISIBLE);
            return;
        }

        SellerCollectionEntity entity = entities.get(pos);
        if (entity == null) {
            return;
        }

        // The same entity-to-type mapping that getItemViewType used chooses the binder, so a
        // holder is bound by the type that created it.
        SellerListItemViewHolder itemViewHolder = SellerCarouselListItemType.fromWrapper(entity).getViewHolder();
        if (itemViewHolder == null) {
            return;
        }

        itemViewHolder.bind(holder, entity, pos, eventListener);

        // Every bound entity is also reported as ASYNC_ITEM_SELECTED, passing the bound view and
        // position with a null extra parameter.
        if (eventListener != null) {
            eventListener.onAdapterEvent(ListItemEntity.ItemEvent.ASYNC_ITEM_SELECTED, holder.itemView, entity, pos, null);
        }
    }

    @Override
    public int getItemCount() {
        // An empty or missing list yields zero items, so a header or footer is never shown on its
        // own.
        int entityCount = CollectionUtil.size(entities);
        if (entityCount == 0) {
            return 0;
        }

        // For example, 3 entities with a footer and no header give 4 items.
        int itemCount = hasHeaderView() ? entityCount + 1 : entityCount;
        itemCount = hasFooterView() ? itemCount + 1 : itemCount;

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViewType;
        }
        if (isFooterPosition(position)) {
            return footerViewType;
        }
        // With a header present, this returns an entity type id for positions 1 onward by indexing
        // entities with the raw position.
        return SellerCarouselListItemType.toViewTypeId(entities.get(position));
    }

    public void setEventListener(OnSellerAdapterEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    private boolean isHeaderViewType(int viewType) {
        return headerViewType == viewType;
    }

    private boolean isFooterViewType(int viewType) {
        return footerViewType == viewType;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0 && hasHeaderView();
    }

    private boolean isFooterPosition(int position) {
        // The footer sits right after the last entity: with 3 entities and no header it is at
        // position 3, and with a header it is at position 4.
        return hasFooterView() && (CollectionUtil.size(entities) + (hasHeaderView() ? 1 : 0)) == position;
    }

    private boolean hasHeaderView() {
        return headerView != null;
    }

    private boolean hasFooterView() {
        return footerView != null;
    }

    /**
     * Plain holder that wraps the header or footer view as it is.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RecyclerViewHolder(View view) {
            super(view);
        }
    }
}
