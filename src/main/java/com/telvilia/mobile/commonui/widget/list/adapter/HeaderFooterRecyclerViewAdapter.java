/*
 * Adapter that puts an optional header row before a content list and an optional footer row after
 * it, handing view holder creation and binding to three ViewHolderHandler objects. A part exists
 * only when its handler is set, and the view types near Integer.MIN_VALUE tell the parts apart in
 * onCreateViewHolder. With a header and 3 items the positions are 0 header, 1 to 3 content and 4
 * footer.
 */
package com.telvilia.mobile.commonui.widget.list.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Values sit near Integer.MIN_VALUE; content rows use Integer.MIN_VALUE itself.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    public static final int TYPE_GENERAL_SERVER_DRIVEN = Integer.MIN_VALUE + 3;

    private List items = new ArrayList<>();

    private ViewHolderHandler headerHandler;
    private ViewHolderHandler footerHandler;
    private ViewHolderHandler contentHandler;

    // 컨텐츠 개수 고정을 위한 플래그 동반 멤버변수
    private int fixedItemCount = -1;
    /**
     * While true, getItemCount returns fixedItemCount as is, ignoring items, header and footer.
     */
    private boolean useFixedItemCount = false;

    public void setFooterHandler(final ViewHolderHandler footerHandler) {
        this.footerHandler = footerHandler;
    }

    public void setHeaderHandler(final ViewHolderHandler headerHandler) {
        this.headerHandler = headerHandler;
    }

    public void setContentHandler(final ViewHolderHandler contentHandler) {
        this.contentHandler = contentHandler;
    }

    private boolean hasHeader() {
        return headerHandler != null;
    }

    private boolean hasFooter() {
        return footerHandler != null;
    }

    private boolean hasContent() {
        return contentHandler != null;
    }

    /**
     * Indexes the content list directly, with no header offset, and returns null when
     * ListUtil.getOrDefault gives its null default or the element is not a CommonListEntity.
     */
    public CommonListEntity getItemEntity(int position) {
        Object o = ListUtil.getOrDefault(items, position, null);
        if (o instanceof CommonListEntity) {
            return (CommonListEntity) o;
        }
        return null;
    }

    @Override
    public int getItemCount() {

        if (useFixedItemCount) {
            return fixedItemCount;
        }

        int count = items.size();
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
        if (position == 0 && hasHeader()) {
            return TYPE_HEADER;
        } else if (position == items.size() + (hasHeader() ? 1 : 0)) {
            return TYPE_FOOTER;
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0 && hasHeader()) {
            headerHandler.bindViewHolder(holder, position);
            return;
        }
        if (position == (items.size() + (hasHeader() ? 1 : 0)) && hasFooter()) {
            footerHandler.bindViewHolder(holder, position);
            return;
        }
        // Content binding receives the adapter position unchanged, header offset included.
        if (hasContent()) {
            contentHandler.bindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {
        if (position == TYPE_HEADER && hasHeader()) {
            return headerHandler.createViewHolder(viewGroup, position);
        }
        if (position == TYPE_FOOTER && hasFooter()) {
            return footerHandler.createViewHolder(viewGroup, position);
        }
        if ((position == Integer.MIN_VALUE || position == TYPE_GENERAL_SERVER_DRIVEN)
                && hasContent()) {
            return contentHandler.createViewHolder(viewGroup, position);
        }
        return null;
    }

    /**
     * Copies the given elements into the adapter's own list, where null or empty just clears it,
     * and sends no change notification.
     */
    public void setItemList(final List items) {
        this.items.clear();
        if (CollectionUtil.isNotEmpty(items)) {
            this.items.addAll(items);
        }
    }
}
