/*
 * Feeds a RecyclerView from a plain list of travel items, with an optional header row before them
 * and an optional footer row after. Separate handlers create and bind header, footer and item
 * rows. Item rows use view types from TravelListItemType, while the header and footer use its two
 * fixed indexes. Positions shift by one when a header is set, and each bound item holder is
 * remembered by its item index.
 */
package com.telvilia.mobile.domain.travel.tlp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelViewHolder;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelViewHolderHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TravelRecyclerViewAdapter extends RecyclerView.Adapter {
    private TravelViewHolderHandler headerHandler;
    private TravelViewHolderHandler footerHandler;
    private TravelViewHolderHandler itemHandler;
    private List itemList;
    /**
     * Keyed by item index, not adapter position, and holds the last holder bound at each index.
     * Entries are replaced here but never removed.
     */
    private final Map holderMap;
    private RecyclerView recyclerView;
    /**
     * When set and returning a view, this takes precedence over the attached RecyclerView in
     * getRecyclerView.
     */
    ObtainRecyclerViewListener recyclerViewListener;

    public TravelRecyclerViewAdapter() {
        super();
        itemList = ListUtil.newArrayList();
        holderMap = new LinkedHashMap();
    }

    private View getRecyclerView() {
        return recyclerViewListener != null && recyclerViewListener.obtainRecyclerView() != null
                ? recyclerViewListener.obtainRecyclerView() : recyclerView;
    }

    private boolean hasFooter() {
        return footerHandler != null;
    }

    private boolean hasHeader() {
        return headerHandler != null;
    }

    private boolean hasItemHandler() {
        return itemHandler != null;
    }


    public RecyclerView.ViewHolder getViewHolder(int position) {
        if (CollectionUtil.isMapEmpty(holderMap)) {
            return null;
        }
        // The int position is boxed to Integer, matching the keys stored in onBindViewHolder. An
        // index that was never bound gives null.
        return (RecyclerView.ViewHolder) holderMap.get(position);
    }

    public void setFooterHandler(final TravelViewHolderHandler handler) {
        footerHandler = handler;
    }

    public void setHeaderHandler(final TravelViewHolderHandler handler) {
        headerHandler = handler;
    }

    public void setItemHandler(final TravelViewHolderHandler handler) {
        itemHandler = handler;
    }

    @Override
    public int getItemCount() {
        if (itemList == null) {
            return 0;
        }

        // With 5 items plus both header and footer this returns 7. A null list returns 0 even when
        // handlers are set.
        int itemCount = itemList.size();

        if (hasHeader()) {
            itemCount++;
        }

        if (hasFooter()) {
            itemCount++;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(final int position) {
        if (hasHeader() && (position == 0)) {
            return TravelListItemType.HEADER_INDEX;
        }

        final int _position = position - (hasHeader() ? 1 : 0);

        // With a header, 3 items and a footer, position 4 gives index 3, past the end, so it
        // reports FOOTER_INDEX.
        if (CollectionUtil.isEmpty(itemList) || ((_position >= itemList.size()) && hasFooter())) {
            return TravelListItemType.FOOTER_INDEX;
        }

        final TravelListItemWrapper item = (TravelListItemWrapper) itemList.get(_position);
        return TravelListItemType.findItemViewTypeIndex(item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if ((position == 0) && hasHeader()) {
            headerHandler.bindViewHolder(holder, position);
        } else if ((position == (itemList.size() + (hasHeader() ? 1 : 0))) && hasFooter()) {
            footerHandler.bindViewHolder(holder, position);
        } else if (hasItemHandler()) {
            // Only applies while attached and when the holder is a TravelViewHolder. The lambda
            // reads the view at call time, so it follows later detach or listener changes.
            if (recyclerView != null && holder instanceof TravelViewHolder) {
                ((TravelViewHolder) holder).setRecyclerViewListener(() -> getRecyclerView());
            }

            final int _position = position - (hasHeader() ? 1 : 0);
            itemHandler.bindViewHolder(holder, _position);

            // Stored after binding so getViewHolder can find this holder by its item index.
            holderMap.put(_position, holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == TravelListItemType.HEADER_INDEX) {
            return headerHandler.createViewHolder(parent, viewType);
        }

        if (viewType == TravelListItemType.FOOTER_INDEX) {
            return footerHandler.createViewHolder(parent, viewType);
        }

        // Every other view type, including all TravelListItemType values, goes to the item
        // handler.
        return itemHandler.createViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so getRecyclerView returns null from here on unless the listener supplies a
        // view.
        this.recyclerView = null;
    }

    public void setItemList(final List itemList) {
        // The list is stored as given, not copied. The adapter does not notify itself here, so
        // callers must call a notify method for RecyclerView to redraw.
        this.itemList = itemList;
    }
}
