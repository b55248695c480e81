/*
 * Base for wish list row holders: subclasses fill their views in bindData and attach click
 * handling, with the adapter position, in bindClickListeners.
 */
package com.telvilia.mobile.domain.wish.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseWishViewHolder<ITEM> extends RecyclerView.ViewHolder {
    BaseWishViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(ITEM item);

    public abstract void bindClickListeners(ITEM item, int position);

}
