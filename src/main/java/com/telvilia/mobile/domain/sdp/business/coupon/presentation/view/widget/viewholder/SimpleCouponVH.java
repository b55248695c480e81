/*
 * Base holder for coupon rows that keeps the shared click listener for subclasses; its own bind
 * does nothing.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDisplayItemVO;
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.adapter.CouponBarAdapter;

/**
 * 쿠폰 뷰 홀더
 */
public class SimpleCouponVH extends RecyclerView.ViewHolder {
    /**
     * May be null, and the shown subclasses check it before each call.
     */
    protected CouponBarAdapter.OnCouponClickListener listener;

    public SimpleCouponVH(View view, CouponBarAdapter.OnCouponClickListener listener) {
        super(view);

        this.listener = listener;
    }


    //아이템을 바인딩한다.
    public void bind(CouponDisplayItemVO item, SimpleCouponVH holder){}
}
