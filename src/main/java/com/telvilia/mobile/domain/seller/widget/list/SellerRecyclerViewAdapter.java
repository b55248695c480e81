/*
 * Adapts a list of ListItemEntity objects to a RecyclerView, with an optional header view at
 * position 0 and an optional footer view after the last entity. getItemViewType maps the header
 * and footer positions to two reserved type numbers and every other position to a type from a
 * ViewTypeProcessor. onCreateViewHolder turns that type back into a view, and onBindViewHolder
 * picks a binding path from the concrete class of that view. Clicks and item events go to the
 * OnSellerAdapterEventListener or SellerViewInnerItemListener supplied through the setters. Bound
 * entity rows also report an impression to the ItemImpressionListener.
 */
package com.telvilia.mobile.domain.seller.widget.list;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.item.BannerView;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeProcessor;
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkItemView;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.domain.seller.dto.OnSellerAdapterEventListener;
import com.telvilia.mobile.domain.seller.dto.SellerFilterEmptyEntity;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderEntity;
import com.telvilia.mobile.domain.seller.dto.SellerStoreHeaderEntity;
import com.telvilia.mobile.domain.seller.store.v2.widget.SellerStoreHeaderView;
import com.telvilia.mobile.domain.seller.widget.SellerCollectionListHeaderView;
import com.telvilia.mobile.domain.seller.widget.collection.carousel.SellerCollectionCarouselView;
import com.telvilia.mobile.domain.seller.widget.collection.product.SellerDoubleGridView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.api.action.IAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Both reserved type numbers sit just past the SubViewType count; with 40 constants, for
     * example, the header is 41 and the footer is 42.
     */
    private static final int VIEW_TYPE_HEADER = SubViewType.values().length + 1;
    private static final int VIEW_TYPE_FOOTER = SubViewType.values().length + 2;

    private List<ListItemEntity> entities;
    private SellerViewInnerItemListener innerItemListener;
    private ItemImpressionListener itemImpressionListener;
    private OnSellerAdapterEventListener adapterEventListener;
    private ViewTypeProcessor viewTypeProcessor;
    private View headerView;
    private View footerView;
    /**
     * Holds the position last passed to getItemViewType, which createItemView uses as the position
     * to build for. This relies on RecyclerView asking for a position's view type before creating
     * its holder.
     */
    private int currentPosition;

    public SellerRecyclerViewAdapter() {
        // The processor is told the two reserved header and footer type numbers when it is
        // created.
        viewTypeProcessor = ModuleManager.get(CommonUiModule.VIEW_TYPE_MANAGER).createProcessorFor(VIEW_TYPE_HEADER, VIEW_TYPE_FOOTER);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecyclerViewHolder(parent, viewType);
    }

    public RecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        View view = createItemView(parent, viewType);
        return new RecyclerViewHolder(view);
    }

    public void bindViewHolder(RecyclerViewHolder holder, int position) {
        // The adapter position, not the position argument, decides between header, footer and
        // entity, and it still counts the header row.
        int holderPosition = holder.getAdapterPosition();

        if (isHeaderPosition(holderPosition) || isFooterPosition(holderPosition)) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            ListItemEntity item = getEntity(holderPosition);
            // Positions beyond the entity list give null from getEntity; nothing is then bound and
            // no impression is sent.
            if (item == null) {
                return;
            }
            // From here on, position is the entity index: with a header, adapter position 3
            // becomes entity 2. The listeners below still capture holderPosition, the adapter
            // index.
            position = hasHeader() ? holderPosition - 1 : holderPosition;
            // Branch order matters: the specific view classes are tested before the generic
            // IViewHolder case, so a view matching several checks is bound only by the first one.
            if (holder.itemView instanceof SellerCollectionCarouselView) {
                IViewHolder view = (IViewHolder) holder.itemView;
                view.bind(item, null);
                view.bindEntity(item);
                bindInnerItem(holder.itemView, position);
            } else if (holder.itemView instanceof SellerDoubleGridView) {
                SellerDoubleGridView view = (SellerDoubleGridView) holder.itemView;
                view.bind(item, position, ViewMode.NORMAL);
                bindInnerItem(holder.itemView, position);
            } else if (holder.itemView instanceof SellerCollectionListHeaderView) {
                // The list header view is left unbound when the entity is not a
                // SellerListHeaderEntity.
                if (item instanceof SellerListHeaderEntity) {
                    SellerListHeaderEntity headerEntity = (SellerListHeaderEntity) item;
                    SellerCollectionListHeaderView view = (SellerCollectionListHeaderView) holder.itemView;
                    view.bind(headerEntity, null);
                }
            } else if (holder.itemView instanceof BannerView) {
                IViewHolder bannerView = (IViewHolder) holder.itemView;
                bannerView.bind(item, null);
                bannerView.bindEntity(item);
                // Each bind installs a new click listener in place of the old one, so the captured
                // item and holderPosition match the latest bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterEventListener != null) {
                            adapterEventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, view, item, holderPosition, null);
                        }
                    }
                });
            } else if (holder.itemView instanceof MultipleLinkItemView) {
                MultipleLinkItemView multipleLinkItem = (MultipleLinkItemView) holder.itemView;
                multipleLinkItem.bind(item, null);
                multipleLinkItem.bindEntity(item);
            } else if (holder.itemView instanceof SearchAdapterBindingListenableViewMarker) {
                // The listener is attached to the entity, not the view. Events raised through it
                // are forwarded with the event view's tag as the last argument.
                item.setItemEventListener(new ListItemEntity.ItemEventListener() {
                    @Override
                    public void onEvent(ListItemEntity.ItemEvent event, View view, Object item) {
                        dispatchEvent(event, view, (ListItemEntity) item);
                    }

                    @Override
                    public void onEvent(ListItemEntity.ItemEvent eventType, View view, int position) {
                    }

                    void dispatchEvent(ListItemEntity.ItemEvent event, View view, ListItemEntity item) {
                        final View eventView = view;
                        final ListItemEntity eventItem = item;
                        if (adapterEventListener != null) {
                            adapterEventListener.onAdapterEvent(event, eventView, eventItem, holderPosition, view.getTag());
                        }
                    }
                });
                ((SearchAdapterBindingListenableViewMarker) holder.itemView).setData(item);
            } else if (holder.itemView instanceof SellerStoreHeaderView) {
                // The store header is bound only for a SellerStoreHeaderEntity, and its events are
                // forwarded without extra data.
                if (item instanceof SellerStoreHeaderEntity) {
                    SellerStoreHeaderEntity sellerSerStoreHeaderEntity = (SellerStoreHeaderEntity) item;
                    SellerStoreHeaderView view = (SellerStoreHeaderView) holder.itemView;
                    view.bind(sellerSerStoreHeaderEntity, null);
                    item.setItemEventListener(new ListItemEntity.ItemEventListener() {
                        @Override
                        public void onEvent(ListItemEntity.ItemEvent event, View view, Object item) {
                            dispatchEvent(event, view, (ListItemEntity) item);
                        }

                        @Override
                        public void onEvent(ListItemEntity.ItemEvent eventType, View view, int position) {
                        }

                        void dispatchEvent(ListItemEntity.ItemEvent event, View view, ListItemEntity item) {
                            final View eventView = view;
                            final ListItemEntity eventItem = item;
                            if (adapterEventListener != null) {
                                adapterEventListener.onAdapterEvent(event, eventView, eventItem, holderPosition, null);
                            }
                        }
                    });
                }
            } else if (holder.itemView instanceof ListEmptyView) {
                if (item instanceof SellerFilterEmptyEntity) {
                    // 상품 목록 필터 검색 결과 없을때 빈화면
                    final SellerFilterEmptyEntity itemEntity = (SellerFilterEmptyEntity) item;
                    ListEmptyView listEmptyView = (ListEmptyView) holder.itemView;

                    // On every bind the empty view is resized to full width and to the height from
                    // the entity's style.
                    listEmptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
                    listEmptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemEntity.getStyle().getHeight()));
                    // If the layout contains the reset button, the button gets the seller store
                    // background and text colour.
                    View protocolView = listEmptyView.findViewById(R.id.reset_filter_btn);

                    if (protocolView != null) {
                        Button resetFilterBtn = (Button) protocolView;
                        resetFilterBtn.setBackgroundResource(com.telvilia.mobile.domain.seller.R.drawable.selected_seller_store_bt_blue_box);
                        resetFilterBtn.setTextColor(Color.parseColor("#346aff"));
                    }
                    // Only the primary button is forwarded, as a CLICK on the filter-empty entity;
                    // secondary clicks do nothing.
                    listEmptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
                        @Override
                        public void onPrimaryButtonClick(View view) {
                            if (adapterEventListener != null) {
                                adapterEventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, view, itemEntity, holderPosition, null);
                            }
                        }

                        @Override
                        public void onSecondaryButtonClick(View view) {

                        }
                    });
                    listEmptyView.setNoResultMassage(itemEntity.getMessage());
                }
            } else if (holder.itemView instanceof IViewHolder) {
                // Fallback for any other IViewHolder view: it binds in two steps, then routes the
                // entity's events to the adapter listener.
                IViewHolder viewHolder = (IViewHolder) holder.itemView;
                viewHolder.bind(item, null);
                viewHolder.bindEntity(item);
                item.setItemEventListener(new ListItemEntity.ItemEventListener() {
                    @Override
                    public void onEvent(ListItemEntity.ItemEvent event, View view, Object item) {
                        dispatchEvent(event, view, (ListItemEntity) item);
                    }

                    @Override
                    public void onEvent(ListItemEntity.ItemEvent eventType, View view, int position) {
                    }

                    void dispatchEvent(ListItemEntity.ItemEvent event, View view, ListItemEntity item) {
                        final View eventView = view;
                        final ListItemEntity eventItem = item;
                        if (adapterEventListener != null) {
                            adapterEventListener.onAdapterEvent(event, eventView, eventItem, holderPosition, null);
                        }
                    }
                });
            } else if (ServerDriven.getRequestInfo(holder.itemView) != null) {
                bindServerDrivenItem(holder, item);
            }
            // Impressions use the entity index, not the adapter position.
            if (itemImpressionListener != null) {
                itemImpressionListener.onImpression(item, position);
            }

        }
    }

    /**
     * Binds a server-driven layout through a map holding the entity as "model", its display item
     * as "map", NORMAL view mode and a null group name. It then installs click handlers through a
     * second action, and the entity must be a ModelStatus for the cast to succeed.
     */
    private void bindServerDrivenItem(RecyclerViewHolder viewHolder, ListItemEntity item) {
        ModelStatus modelStatus = (ModelStatus) item;
        Map<String, Object> map = new HashMap<>();
        map.put("model", modelStatus);
        map.put("map", modelStatus.getDisplayItem());
        map.put("viewMode", ViewMode.NORMAL);
        map.put("groupName", null);
        ServerDriven.applyAction(viewHolder.itemView, ServerDriven.bindData().with(map).build());
        ServerDriven.applyAction(viewHolder.itemView, new IAction() {
            @Override
            public void apply(View view, ViewGroup attributes) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A holder at NO_POSITION is no longer part of the adapter data, so clicks
                        // on it are dropped.
                        if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION && innerItemListener != null) {
                            innerItemListener.onItemViewEvent(item, v);
                        }
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press reports a CLICK through the entity's own event listener. It
                        // consumes the press only when that listener exists; otherwise it returns
                        // false and leaves the press unconsumed.
                        if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            if (item != null && item.getItemEventListener() != null) {
                                item.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, v, item);
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so the header and footer are hidden too. With 5 entities
        // plus a header and a footer, the count is 7.
        int count = CollectionUtil.size(entities);
        if (count == 0) {
            return 0;
        }
        if (hasHeader()) {
            count++;
        }
        if (hasFooter()) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is stored for createItemView, which receives only the type.
        this.currentPosition = position;
        if (isHeaderPosition(position)) {
            return VIEW_TYPE_HEADER;
        }
        if (isFooterPosition(position)) {
            return VIEW_TYPE_FOOTER;
        }
        // Entity rows get their type from the processor, and getEntity shifts the position past
        // the header.
        return viewTypeProcessor.getViewType(getEntity(position));
    }

    public void setEntities(List<ListItemEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    private boolean isHeaderViewType(int viewType) {
        return VIEW_TYPE_HEADER == viewType;
    }

    private boolean isFooterViewType(int viewType) {
        return VIEW_TYPE_FOOTER == viewType;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0 && hasHeader();
    }

    private boolean isFooterPosition(int position) {
        // The footer sits right after the last entity: with 5 entities it is position 6 when there
        // is a header and position 5 when there is none.
        return hasFooter() && CollectionUtil.size(entities) + (hasHeader() ? 1 : 0) == position;
    }

    private boolean hasHeader() {
        return headerView != null;
    }

    private boolean hasFooter() {
        return footerView != null;
    }

    private ListItemEntity getEntity(int position) {
        if (hasHeader()) {
            position = position - 1;
        }

        // Out-of-range indices, including the header slot shifted to -1, return null instead of
        // throwing.
        return position > entities.size() - 1 || position < 0 ? null : entities.get(position);
    }

    public void setInnerItemListener(SellerViewInnerItemListener listener) {
        this.innerItemListener = listener;
    }

    public void setItemImpressionListener(ItemImpressionListener listener) {
        this.itemImpressionListener = listener;
    }

    public void setAdapterEventListener(OnSellerAdapterEventListener listener) {
        this.adapterEventListener = listener;
    }

    private void bindInnerItem(View view, int position) {
        if (view != null && innerItemListener != null) {
            if (view instanceof SellerDoubleGridView) {
                // Here position is already the entity index, so it indexes entities directly, and
                // invalid indices are skipped.
                if (CollectionUtil.isValidIndex(entities, position)) {
                    ((SellerDoubleGridView) view).setItemClickListener(innerItemListener, entities.get(position), position);
                }
            } else if (view instanceof SellerCollectionCarouselView) {
                if (CollectionUtil.isValidIndex(entities, position)) {
                    ((SellerCollectionCarouselView) view).bindInnerItemListener(innerItemListener, entities.get(position));
                }
            }
        }
    }

    private View createItemView(ViewGroup parent, int viewType) {
        // INVALID_TYPE gets an empty placeholder view instead of a processor lookup.
        if (viewType == RecyclerView.INVALID_TYPE) {
            return new View(parent.getContext());
        }
        if (isHeaderViewType(viewType)) {
            // The header and footer are single view instances returned as they are, not new views
            // per holder.
            return headerView;
        }
        if (isFooterViewType(viewType)) {
            return footerView;
        }

        ViewTypeProcessor.CachedInfo cachedInfo = viewTypeProcessor.getCachedInfo(viewType);
        // The cached info maps the processor's type number back to its SubViewType.
        SubViewType subViewType = cachedInfo == null ? null : cachedInfo.type;
        View itemView;

        Context context = parent.getContext();
        switch (subViewType) {
            case SERVER_DRIVEN_LAYOUT:
                // Server-driven and filter-shortcut views come from the processor with the
                // remembered currentPosition and the full entity list, and the shortcut passes a
                // seller store group name. Other types get a plain view built for the seller
                // container.
                itemView = viewTypeProcessor.obtainView(context, null, currentPosition, parent, null, entities, false, subViewType, ViewMode.NORMAL);
                break;
            case SEARCH_FILTER_SHORTCUT:
                itemView = viewTypeProcessor.obtainView(context, "SELLER_STORE", currentPosition, parent, null, entities, false, subViewType, ViewMode.NORMAL);
                break;
            default:
                itemView = viewTypeProcessor.createViewForType(subViewType, ViewTypeManager.ContainerType.SELLER, context);
                break;
        }

        // If the processor returns null, an empty view is used instead, so the holder always gets
        // a non-null itemView.
        if (itemView == null) {
            itemView = new View(context);
        }
        return itemView;
    }

    /**
     * Receives each bound entity together with its entity index, which excludes the header.
     */
    public interface ItemImpressionListener {
        void onImpression(ListItemEntity item, int position);
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RecyclerViewHolder(View itemView) {
            super(itemView);
            // Every row is set to full width and content height, replacing any layout params the
            // created view had.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
