/*
 * Caches the promotion description, cash amount and promotion layout views once, in the
 * constructor, so an adapter can bind rows without a lookup per bind. A field is null if its id is
 * missing from the inflated layout.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.livestream.R;

public class LiveTextPromotionDescriptionViewHolder extends RecyclerView.ViewHolder {
    public TextView promotionDescription;
    public TextView cashAmount;
    public View subscribePromotionLayout;

    public LiveTextPromotionDescriptionViewHolder(View content) {
        super(content);
        promotionDescription = content.findViewById(R.id.promotion_description);
        cashAmount = content.findViewById(R.id.cashAmount);
        subscribePromotionLayout = content.findViewById(R.id.subscribe_promotion_layout);
    }
}
