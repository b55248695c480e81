/*
 * Shows a total-price row that can switch to a discounted form. setPrice forwards to
 * updatePriceDisplay, which chooses between the hidden, plain and discounted layouts. hidePrice
 * hides the same three views but leaves the text unchanged.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelTotalPriceViewLayoutBinding;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class TravelTotalPriceView extends RelativeLayout {

    private TravelTotalPriceViewLayoutBinding binding;

    public TravelTotalPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TravelTotalPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = TravelTotalPriceViewLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * When shown and originalPrice exceeds finalPrice, the discount row shows the difference and
     * the total shows the final price. For example, 30000 and 25000 give a discount of 5000 and a
     * total of 25000. Equal prices, or a final price higher than the original, hide the discount
     * and show originalPrice as the total.
     */
    private void updatePriceDisplay(boolean showPrice, int finalPrice, int originalPrice) {
        if (showPrice) {
            binding.totalPricePrefix.setVisibility(VISIBLE);
            binding.totalPrice.setVisibility(VISIBLE);

            if (originalPrice > finalPrice) {
                binding.discountedPrice.setVisibility(VISIBLE);
                binding.discountedPrice.setText(getContext().getString(R.string.coupang_detail_option_selected_option_total_discounted_price, NumberUtil.formatDoubleOrZero(originalPrice - finalPrice)));
                binding.totalPrice.setText(" " + NumberUtil.formatDecimal(finalPrice, getContext().getString(R.string.format_price_won))); // NOTE: 총 합계가격은 discount price.
            } else {
                binding.discountedPrice.setVisibility(GONE);
                binding.totalPrice.setText(" " + NumberUtil.formatDecimal(originalPrice, getContext().getString(R.string.format_price_won)));
            }
        } else {
            // Hiding also clears the total text, unlike hidePrice.
            binding.discountedPrice.setVisibility(GONE);
            binding.totalPricePrefix.setVisibility(GONE);
            binding.totalPrice.setText("");
            binding.totalPrice.setVisibility(GONE);
        }
    }

    public void hidePrice() {
        binding.discountedPrice.setVisibility(GONE);
        binding.totalPricePrefix.setVisibility(GONE);
        binding.totalPrice.setVisibility(GONE);
    }

    public void setPrice(boolean showPrice, int finalPrice, int originalPrice) {
        updatePriceDisplay(showPrice, finalPrice, originalPrice);
    }
}
