/*
 * Base view holder for coupon rows that only keeps the click listener for subclasses; its bind
 * does nothing, so a row bound through this class alone shows its inflated layout unchanged.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CartCouponSection;

public class SimpleCartCouponVH extends RecyclerView.ViewHolder {
    protected CartCouponClickListener listener;

    public SimpleCartCouponVH(View itemView, CartCouponClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void bind(CartCouponSection data, SimpleCartCouponVH viewHolder, int section) {}
}
