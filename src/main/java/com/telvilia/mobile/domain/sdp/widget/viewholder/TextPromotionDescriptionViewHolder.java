/*
 * Holds the description and cash amount text views of a promotion row, looked up once when the
 * holder is created.
 */
package com.telvilia.mobile.domain.sdp.widget.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.R;

public class TextPromotionDescriptionViewHolder extends RecyclerView.ViewHolder{
    @NonNull
    public TextView promotionDescription;
    @NonNull
    public TextView cashAmount;

    public TextPromotionDescriptionViewHolder(@NonNull View itemView) {
        super(itemView);

        promotionDescription = itemView.findViewById(R.id.promotion_description);
        // Both IDs, including the camel-case cashAmount, must exist in the inflated item layout.
        cashAmount = itemView.findViewById(R.id.cashAmount);
    }
}
