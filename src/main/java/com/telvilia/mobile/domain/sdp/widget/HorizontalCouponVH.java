/*
 * Holds one coupon row's views, found once by id when the holder is created. The fields are
 * package-private, so the adapter's bind step can set text, background and alpha on them directly.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.domain.sdp.R;

public class HorizontalCouponVH extends RecyclerView.ViewHolder {
    TextView priceView;
    TextView conditionView;
    View downloadButton;
    ViewGroup downloadButtonLayout;

    public HorizontalCouponVH(View itemView) {
        super(itemView);

        priceView = itemView.findViewById(R.id.coupon_price);
        conditionView = itemView.findViewById(R.id.coupon_condition);
        downloadButton = itemView.findViewById(R.id.download_btn);
        downloadButtonLayout = itemView.findViewById(R.id.download_btn_layout);
    }
}
