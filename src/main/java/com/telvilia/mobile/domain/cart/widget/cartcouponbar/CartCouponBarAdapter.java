/*
 * Feeds the coupon sheet's RecyclerView one row per CartCouponSection, each inflated from the
 * section layout into a CartCouponVH holding the click listener. The dialog sets both the listener
 * and the list; neither setter notifies, so callers trigger the redraw.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CartCouponSection;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class CartCouponBarAdapter extends RecyclerView.Adapter {

    /**
     * Read only when holders are created, so holders created before setClickListener keep the
     * earlier value.
     */
    private CartCouponClickListener clickListener;
    private List<CartCouponSection> sections;

    public void setClickListener(CartCouponClickListener cartCouponClickListener) {
        clickListener = cartCouponClickListener;
    }

    public void setSections(List<CartCouponSection> sections) {
        this.sections = sections;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    /**
     * Every row inflates the same section layout and receives the current click listener.
     */
    public SimpleCartCouponVH createCouponViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_coupon_section, parent, false);
        return new CartCouponVH(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCouponViewHolder((SimpleCartCouponVH) holder, position);
    }

    public void bindCouponViewHolder(SimpleCartCouponVH holder, int position) {
        // A null or empty list skips binding, matching getItemCount's 0.
        if (CollectionUtil.isNotEmpty(sections)) {
            holder.bind(sections.get(position), holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as 0.
        return CollectionUtil.isEmpty(sections) ? 0 : sections.size();
    }
}
