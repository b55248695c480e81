/*
 * Shows a hotel's starting sale price with an optional header and description attributes, or a
 * fallback message when there is no usable price. bindSaleInfo first hides the loading spinner,
 * then picks one of four outcomes from the value object, and its return value tells the caller
 * whether the price counts as bound. setExpanded separately swaps the price text for a spinner.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelDetailPriceInfoViewLayoutBinding;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.HotelDetailSaleInfoVO;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelDetailPriceInfoView extends RelativeLayout {

    private TravelDetailPriceInfoViewLayoutBinding binding;

    public TravelDetailPriceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TravelDetailPriceInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = TravelDetailPriceInfoViewLayoutBinding.inflate(inflater, this, true);
    }

    private void init() {
        initBinding();
    }

    /**
     * Spins the price text from 180 to 360 degrees about its own center over 200 ms at constant
     * speed.
     */
    private void startArrowAnimation() {
        Animation arrowAnimation = new RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        arrowAnimation.setInterpolator(new LinearInterpolator());
        arrowAnimation.setDuration(200L);

        binding.startSalesPrice.startAnimation(arrowAnimation);
    }

    /**
     * True shows the loading spinner in place of the price and false shows the price; this method
     * always sets the two views to opposite states.
     */
    public void setExpanded(boolean isExpended) {
        if (isExpended) {
            this.binding.loadingProgress.setVisibility(View.VISIBLE);
            this.binding.startSalesPrice.setVisibility(View.GONE);
        } else {
            this.binding.loadingProgress.setVisibility(View.GONE);
            this.binding.startSalesPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 가격 정보 추가
     * @param vo
     * @param showArrowAnimation
     */
    public boolean bindSaleInfo(HotelDetailSaleInfoVO vo, boolean showArrowAnimation) {
        // Returns false for a null object or empty price text, true for an error object, and
        // otherwise the object's availability flag. The header is hidden with INVISIBLE rather
        // than GONE, so its space stays reserved.
        setExpanded(false);

        if (vo == null) {
            binding.startSalesPriceHeader.setVisibility(INVISIBLE);
            binding.startSalesPrice.setText(R.string.travel_booking_no_sales_price_info);
            binding.expressionLayout.setVisibility(GONE);
            return false;
        }

        // The animation plays before the error check, so an error result is animated too; a null
        // object is not.
        if (showArrowAnimation) {
            startArrowAnimation();
        }

        if (vo.isError()) {
            binding.startSalesPriceHeader.setVisibility(INVISIBLE);
            binding.startSalesPrice.setText(R.string.travel_booking_select_room);
            binding.expressionLayout.setVisibility(GONE);
            return true;
        }

        // Description attributes are shown before the price text is checked, so they stay visible
        // even when the no-price message is used below.
        TravelOverseasHotelUtil.showAttributeViews(getContext(), binding.expressionLayout, vo.getPriceDescriptionTextExpressions());

        //startSalesPrice
        SpannableString textSaleInfoSubtitle = SpannedUtil.buildSpannableList(getContext(), vo.getPriceTextExpressions());
        if (StringUtil.isEmpty(textSaleInfoSubtitle)) {
            binding.startSalesPriceHeader.setVisibility(INVISIBLE);
            binding.startSalesPrice.setText(R.string.travel_booking_no_start_sales_price);
            return false;
        }

        // The header shows the title only when the title builds to non-empty text; a missing or
        // empty title leaves the header invisible.
        if (vo.getPriceTitleExpression() != null) {
            SpannableString saleInfoText = SpannedUtil.toSpannableFromAttribute(getContext(),vo.getPriceTitleExpression());
            if (StringUtil.isEmpty(saleInfoText)) {
                binding.startSalesPriceHeader.setVisibility(INVISIBLE);
            } else {
                WidgetUtil.setTextOrHide(binding.startSalesPriceHeader, saleInfoText);
            }
        } else {
            binding.startSalesPriceHeader.setVisibility(INVISIBLE);
        }

        binding.startSalesPrice.setText(textSaleInfoSubtitle);

        return vo.isAvailable();
    }
}
