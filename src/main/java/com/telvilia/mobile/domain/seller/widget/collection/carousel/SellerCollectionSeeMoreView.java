/*
 * A plain see-more view that inflates its own layout into itself in every constructor; the
 * carousel adds it as the adapter footer and gives it a click handler.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telvilia.mobile.domain.seller.R;

public class SellerCollectionSeeMoreView extends LinearLayout {
    public SellerCollectionSeeMoreView(Context context) {
        super(context);
        initView();
    }

    public SellerCollectionSeeMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SellerCollectionSeeMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.seller_collection_carousel_see_more_layout, this);

        // Called after inflation; this class declares no bound fields of its own.
        ButterKnife.bind(this, this);
    }
}
