/*
 * Adapts a list of ListItemEntity to a RecyclerView, with an optional header row in front of the
 * items and an optional footer row after them. A ViewTypeProcessor assigns view types. Each type
 * yields either a native view or a FrameLayout that ServerDriven fills from a remote layout, and
 * binding branches on which of these the holder's view turned out to be. Positions shift by one
 * when a header is set, so getListItem, getItemCount and the native click handler all depend on
 * hasHeaderView. Views keep the inner click listener they were given when created.
 */
package com.telvilia.mobile.domain.search.renew.util;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.grid.ItemGridViewV2;
import com.telvilia.mobile.commonui.widget.list.viewholder.IDefaultViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeProcessor;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRecyclerViewAdapter extends RecyclerView.Adapter implements IRecyclerViewAdapter {
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header and footer types are placed past the SubViewType range so they cannot equal an
     * ordinal; for example, with 10 SubViewType values they are 11 and 12.
     */
    private static final int HEADER_VIEW_TYPE = SubViewType.values().length + 1;
    private static final int FOOTER_VIEW_TYPE = SubViewType.values().length + 2;

    private List<ListItemEntity> items;
    private ViewMode viewMode = ViewMode.NORMAL;
    private View headerView;
    private View footerView;

    private ViewInnerItemListener.ClickListener clickListener;
    private ItemLongClickListener longClickListener;
    private ItemImpressionListener impressionListener;
    /**
     * Built for these two reserved types; getItemViewType asks it for a type per item, and
     * createItemView and getSpanSize read back the cached info stored for that type.
     */
    private ViewTypeProcessor viewTypeProcessor = ModuleManager.get(CommonUiModule.VIEW_TYPE_MANAGER).createProcessorFor(HEADER_VIEW_TYPE, FOOTER_VIEW_TYPE);

    @Override
    public Object getItem(int pos) {
        return getListItem(pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(((RecyclerViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    private View createItemView(final ViewGroup parent, final int viewType) {
        // A view type of -1 gets a blank View without consulting the processor.
        if (viewType == -1) {
            return new View(parent.getContext());
        }

        View itemView;
        if (isHeaderViewType(viewType)) {
            itemView = headerView;
        } else if (isFooterViewType(viewType)) {
            itemView = footerView;
        } else {
            // Missing cached info, or a null view from any branch, falls through to the blank View
            // at the end, so onCreateViewHolder never returns null.
            ViewTypeProcessor.CachedInfo cachedInfo = viewTypeProcessor.getCachedInfo(viewType);
            if (cachedInfo != null) {
                if (cachedInfo.layoutInfo != null) {
                    // Cached layout info means a server-driven layout; otherwise the processor
                    // builds a native view for the search-list container.
                    itemView = createServerDrivenView(parent, cachedInfo.layoutInfo);
                } else {
                    itemView = viewTypeProcessor.createView(cachedInfo.type, ViewTypeManager.ContainerType.SEARCH_LIST, parent.getContext());
                }

            } else {
                itemView = null;
            }
        }

        return itemView == null ? new View(parent.getContext()) : itemView;
    }

    private View createServerDrivenView(ViewGroup parent, LayoutInfoVO layoutInfo) {
        // The frame starts full width and 200dp tall while the remote layout is generated; on
        // success the root's height switches to WRAP_CONTENT, and on failure the root is hidden.
        FrameLayout baseLayout = new FrameLayout(parent.getContext());
        baseLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.dpToPx(200)));
        baseLayout.setBackgroundColor(Color.WHITE);
        ServerDriven.newRequest()
                .context(parent.getContext())
                .container(baseLayout)
                .resourceUrl(layoutInfo.getResourceUrl())
                .viewType(layoutInfo.getViewType())
                .resourceVersion(layoutInfo.getResourceVersion())
                .listener(new ViewGenerationListener() {
                    @Override
                    public void success(ViewGroup root, View rootChild) {
                        if (root.getLayoutParams() != null) {
                            root.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                    }

                    @Override
                    public void failToGenerateView(ViewGroup root, Exception e) {
                        root.setVisibility(View.GONE);
                    }
                })
                .execute();
        return baseLayout;
    }

    public RecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = createItemView(parent, viewType);
        // The current clickListener is handed over only here, at creation, so a later
        // setClickListener does not reach inner listeners of views already created.
        if (itemView instanceof ViewInnerItemClickable) {
            ((ViewInnerItemClickable) itemView).setViewInnerItemClickListener(clickListener);
        } else if (itemView instanceof ItemGridViewV2) {
            ((ItemGridViewV2) itemView).setInnerItemListener(clickListener, null);
        }
        return new RecyclerViewHolder(itemView);
    }

    /**
     * Header rows are only made visible. Item rows use server-driven binding when ServerDriven has
     * request info on the view, and otherwise go through whichever interface the view implements.
     * Every item found is then reported to the impression listener.
     */
    public void bindItemViewHolder(final RecyclerViewHolder holder, final int position) {
        if (isHeaderPosition(position)) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            final ListItemEntity item = getListItem(position);
            // A position with no backing item, such as the footer or an out-of-range index, is
            // left unbound and reports no impression.
            if (item == null) {
                return;
            }

            if (ServerDriven.getRequestInfo(holder.itemView) != null) {
                bindServerDrivenItem(holder, item);
            } else {
                // The checks run in order, so a view implementing several of these interfaces is
                // bound only through the first match.
                if (holder.itemView instanceof IViewHolder) {
                    ((IViewHolder) holder.itemView).bindItem(item, null);
                } else if (holder.itemView instanceof ItemGridViewV2) {
                    ((ItemGridViewV2) holder.itemView).setViewData(item, 0, viewMode);
                } else if (holder.itemView instanceof IDefaultViewHolder) {
                    ((IDefaultViewHolder) holder.itemView).bindWithMode(item, viewMode);
                    ((IDefaultViewHolder) holder.itemView).bindList(item, null, position, CategoryType.SEARCH.name(), null);
                } else if (holder.itemView instanceof SearchAdapterBindingListenableViewMarker) {
                    ((SearchAdapterBindingListenableViewMarker) holder.itemView).setData(item);
                    ((SearchAdapterBindingListenableViewMarker) holder.itemView).onDataBound();
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder is no longer tied to an adapter position, for example because
                        // its item was removed, so the click is dropped.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }

                        if (clickListener != null) {
                            int adapterPosition = holder.getAdapterPosition();
                            // The adapter position counts the header, so stepping back one gives
                            // the index into items; with a header, adapter position 3 is item 2,
                            // and that value is stored in the view's tag for the listener.
                            if (hasHeaderView()) {
                                --adapterPosition;
                            }
                            v.setTag(R.id.search_clicked_position, adapterPosition);
                            clickListener.onInnerItemClick(item, v);
                        }
                    }
                });
            }

            // The position passed on is the adapter position, header included, not the index into
            // items.
            if (impressionListener != null) {
                impressionListener.onItemImpression(item, position);
            }
        }
    }

    /**
     * Every server-driven item must be a ModelStatus; any other ListItemEntity fails the cast.
     */
    private void bindServerDrivenItem(final RecyclerViewHolder holder, final ListItemEntity item) {
        final ModelStatus modelStatus = (ModelStatus) item;
        addBtmBadges(modelStatus.getDisplayItem());
        // The remote layout receives the item, its display map and the view mode name under fixed
        // keys, with groupName sent explicitly as null.
        final Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("model", modelStatus);
        dataMap.put("map", modelStatus.getDisplayItem());
        dataMap.put("viewMode", viewMode.name());
        dataMap.put("groupName", null);

        ServerDriven.applyData(holder.itemView,
                ServerDriven.bindData()
                        .data(dataMap)
                        .build());

        // Click and long-click handlers are attached to the view that applyAction hands back;
        // unlike the native path, no clicked-position tag is set.
        ServerDriven.applyAction(holder.itemView, new IAction() {
            @Override
            public void apply(View view, ViewGroup parent) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }

                        if (clickListener != null) {
                            clickListener.onInnerItemClick(item, v);
                        }
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return false;
                        }

                        // Returns true only when a listener took the long click, so with no
                        // listener the event is reported as unhandled.
                        if (longClickListener != null) {
                            longClickListener.onItemLongClick(item);
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Adds btmBadges, computed by DisplayItemData from the same map, only when the map is
     * non-empty and lacks the key, so rebinding does not recompute it. The map is changed in
     * place, so the item keeps the added entry.
     */
    private static void addBtmBadges(Map<String, Object> displayItem) {
        if (CollectionUtil.isEmpty(displayItem)) {
            return;
        }

        if (displayItem.containsKey("btmBadges")) {
            return;
        }

        DisplayItemData displayItemData = new DisplayItemData(displayItem);
        displayItem.put("btmBadges", displayItemData.getBtmBadges());
    }

    @Override
    public int getItemCount() {
        // With no items the header and footer are not counted either; otherwise each adds one row,
        // so 5 items with both give 7.
        int itemCnt = CollectionUtil.size(items);
        if (itemCnt == 0) {
            return 0;
        }

        if (hasHeaderView()) {
            itemCnt += 1;
        }

        if (hasFooterView()) {
            itemCnt += 1;
        }

        return itemCnt;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return HEADER_VIEW_TYPE;
        } else if (isFooterPosition(position)) {
            return FOOTER_VIEW_TYPE;
        }
        // Item rows take whatever type the processor assigns, which createItemView and getSpanSize
        // later look up through getCachedInfo.
        return viewTypeProcessor.getViewType(getListItem(position));
    }

    /**
     * Removes the header offset before indexing; any shifted position outside 0 to size-1 returns
     * null, and with a header, position 0 becomes -1.
     */
    public ListItemEntity getListItem(int position) {
        if (hasHeaderView()) {
            --position;
        }

        if (position <= items.size() - 1
                && position >= 0) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Returns 1 for grid sub view types and 2 for all others. The sub view type comes from the
     * server layout's view type when layout info is cached, and from the cached native type
     * otherwise.
     */
    public int getSpanSize(int position) {
        int viewType = getItemViewType(position);
        ViewTypeProcessor.CachedInfo cachedInfo = viewTypeProcessor.getCachedInfo(viewType);
        SubViewType subViewType = null;
        if (cachedInfo != null) {
            subViewType = cachedInfo.layoutInfo != null ? SubViewType.findSubViewType(cachedInfo.layoutInfo.getViewType()) : cachedInfo.type;
        }

        return SubViewType.isGridType(subViewType) ? 1 : 2;
    }

    public void setItems(List<ListItemEntity> items) {
        this.items = items;
        // Rebinds everything; setViewMode and setHeaderView do not notify, so their effect shows
        // only on the next bind.
        notifyDataSetChanged();
    }

    public void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    private boolean isHeaderViewType(int viewType) {
        return HEADER_VIEW_TYPE == viewType;
    }

    private boolean isFooterViewType(int viewType) {
        return FOOTER_VIEW_TYPE == viewType;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0 && hasHeaderView();
    }

    private boolean isFooterPosition(int position) {
        // The footer position is the item count plus one, which is the last row when a header is
        // present; for example, with 5 items it is position 6.
        return (CollectionUtil.size(items) + 1) == position && hasFooterView();
    }

    private boolean hasHeaderView() {
        return headerView != null;
    }

    private boolean hasFooterView() {
        return footerView != null;
    }

    public ViewInnerItemListener.ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ViewInnerItemListener.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setImpressionListener(ItemImpressionListener impressionListener) {
        this.impressionListener = impressionListener;
    }

    /**
     * Called from bindItemViewHolder once per bound item row, including repeat binds as rows
     * scroll back into view.
     */
    public interface ItemImpressionListener {
        void onItemImpression(ListItemEntity item, int position);
    }

    /**
     * 검색 리스트 롱 클릭 이벤트를 받는 용.
     */
    public interface ItemLongClickListener {
        void onItemLongClick(ListItemEntity item);
    }
}
