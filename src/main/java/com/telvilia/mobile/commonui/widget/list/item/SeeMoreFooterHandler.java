/*
 * Supplies a footer cell that inflates a view-more layout. On each bind it gives the click
 * listener from the constructor to the inner more_item_layout view rather than to the whole item.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;

public class SeeMoreFooterHandler implements ViewHolderHandler {

    private View.OnClickListener clickListener;

    public SeeMoreFooterHandler(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private View inflateFooter(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_item_dc_view_more, parent, false);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreItemViewHolder moreItemViewHolder = (MoreItemViewHolder) holder;
        // Re-attached on every bind, ignoring the position, so any recycled footer carries the
        // same listener.
        ClickHookDispatcher.setOnClickListener(moreItemViewHolder.moreItemLayout, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        final View view = inflateFooter(parent);
        return new MoreItemViewHolder(view);
    }

    private static class MoreItemViewHolder extends RecyclerView.ViewHolder {

        View moreItemLayout;

        /**
         * Looks up the clickable inner layout once, when the holder is created.
         */
        MoreItemViewHolder(View itemView) {
            super(itemView);
            moreItemLayout = itemView.findViewById(R.id.more_item_layout);
        }
    }
}
