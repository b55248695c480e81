/*
 * A base RecyclerView holder for coupon rows that keeps an optional click listener for subclasses;
 * its own bindCoupon does nothing.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.vo.CouponDisplayItemVO;

public class SimpleCouponVH extends RecyclerView.ViewHolder {

    protected @Nullable
    CouponBarAdapter.OnCouponClickListener listener;

    public SimpleCouponVH(@NonNull View itemView, @Nullable CouponBarAdapter.OnCouponClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Subclasses override this; RdsCouponItemVH uses the holder argument for its adapter position
     * and its itemView.
     */
    public void bindCoupon(@NonNull CouponDisplayItemVO couponDisplayItemVO, @NonNull SimpleCouponVH holder) {

    }
}
