/*
 * Binds a coupon header row: the promotion title is converted to spanned text, and the expiry date
 * and specifier lines are hidden when empty. When the item has a url, the title and the arrow
 * button both report a click with the holder's adapter position. Without a url the arrow is
 * hidden.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.vo.CouponDisplayItemVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CouponHeaderVH extends SimpleCouponVH {

    @NonNull
    public TextView promotionTitleView;
    @NonNull
    public TextView expiryDateView;
    @NonNull
    public TextView specifierView;
    @NonNull
    public Button arrowButton;

    public CouponHeaderVH(@NonNull View itemView, @Nullable CouponBarAdapter.OnCouponClickListener listener) {
        super(itemView, listener);
        promotionTitleView = itemView.findViewById(R.id.promotion_title);
        expiryDateView = itemView.findViewById(R.id.expiry_date);
        arrowButton = itemView.findViewById(R.id.arrow);
        specifierView = itemView.findViewById(R.id.specifier);
    }


    @Override
    public void bindCoupon(@NonNull final CouponDisplayItemVO item, @NonNull SimpleCouponVH holder) {
        // With an empty title this whole block is skipped, so a recycled holder keeps its previous
        // title text, click listeners and arrow visibility.
        if (CollectionUtil.isNotEmpty(item.promotionTitle)) {
            CharSequence spannedText = new SpannableStringBuilder(SpannedUtil.toSpanned(item.promotionTitle));
            promotionTitleView.setText(spannedText);

            // set listener on #promotionTitleView and #arrowButton
            if (StringUtil.isNotEmpty(item.url)) {
                arrowButton.setVisibility(View.VISIBLE);
                promotionTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View v) {
                        if (listener != null) {
                            // The position is read when the click happens, so it follows items
                            // that have moved. It can be RecyclerView.NO_POSITION if the holder is
                            // no longer bound.
                            listener.onCouponClick(item, holder.getAdapterPosition());
                        }
                    }
                });

                arrowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View v) {
                        if (listener != null) {
                            listener.onCouponClick(item, holder.getAdapterPosition());
                        }
                    }
                });
            } else {
                // Hiding the arrow does not remove click listeners set by an earlier binding of
                // this holder.
                arrowButton.setVisibility(View.GONE);
            }
        }


        // Runs whether or not the title is empty, so these two lines are always refreshed.
        SdpTextUtil.setTextOrHide(expiryDateView, item.expiryDate);
        SdpTextUtil.setTextOrHide(specifierView, item.specifier);
    }

}
