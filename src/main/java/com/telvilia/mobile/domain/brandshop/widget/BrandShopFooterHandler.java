/*
 * Supplies the view-more cell at the end of a horizontal list. createViewHolder inflates
 * layoutResId and wraps it, and each bind attaches the stored click listener to the cell's
 * more_item_layout through ClickHookDispatcher. The layout is the common view-more layout unless
 * the int constructor supplies another; dataType is set only by the constructor that takes a
 * DataType.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;

public class BrandShopFooterHandler implements ViewHolderHandler {

    private HorizontalItemType.DataType dataType;
    private View.OnClickListener clickListener;
    /**
     * Replaced only by the constructor that takes a layout id; that layout must contain
     * more_item_layout, which the view holder looks up.
     */
    private int layoutResId = R.layout.item_horizontal_item_dc_view_more;

    public BrandShopFooterHandler(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public BrandShopFooterHandler(View.OnClickListener listener, HorizontalItemType.DataType dataType) {
        this.clickListener = listener;
        this.dataType = dataType;
    }

    public BrandShopFooterHandler(View.OnClickListener listener, int layoutResId) {
        this(listener, (HorizontalItemType.DataType) null);
        this.layoutResId = layoutResId;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int typeId) {
        View view = createItemView(parent);
        if (dataType != null) {
            view.setLayoutParams(view.getLayoutParams());
        }
        return new MoreItemViewHolder(view);
    }

    private View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreItemViewHolder moreItemViewHolder = (MoreItemViewHolder) holder;
        // The listener is reattached on each bind, so a recycled footer always uses this handler's
        // listener.
        ClickHookDispatcher.setOnClickListener(moreItemViewHolder.moreItemLayout, clickListener);
    }

    private static class MoreItemViewHolder extends RecyclerView.ViewHolder {
        View moreItemLayout;

        MoreItemViewHolder(View view) {
            super(view);
            moreItemLayout = view.findViewById(com.telvilia.mobile.domain.brandshop.R.id.more_item_layout);
        }
    }
}
