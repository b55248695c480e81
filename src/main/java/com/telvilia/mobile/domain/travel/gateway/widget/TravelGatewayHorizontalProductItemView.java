/*
 * Horizontal product cell that shows a recommended product's name, image, price and review rating.
 * bind checks that the item has a name and scheme, then hands the price and the review to private
 * helpers. Each helper hides its own sub-view when its data is null, so the rest of the card still
 * renders.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelListItemTypeHorizontalProductItemBinding;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelRecommendationProductItemVO;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewRecommendationVO;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelGatewayHorizontalProductItemView extends RelativeLayout {
    private TravelListItemTypeHorizontalProductItemBinding binding;

    public TravelGatewayHorizontalProductItemView(Context context) {
        super(context);
        inflateBinding(context);
    }

    public TravelGatewayHorizontalProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public TravelGatewayHorizontalProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        binding = TravelListItemTypeHorizontalProductItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows the price view only when a price exists. It converts the price with
     * DisplayPriceData.Converter and renders it with the ILP page type.
     */
    private void bindPrice(PriceVO priceVO) {
        if (priceVO == null) {
            binding.priceView.setVisibility(GONE);
            return;
        }
        // Set to VISIBLE explicitly because an earlier bind with no price may have hidden this
        // view.
        binding.priceView.setVisibility(VISIBLE);

        DisplayPriceData displayPriceData = DisplayPriceData.Converter.fromPriceVo(priceVO);
        binding.priceView.updatePriceVisibility(displayPriceData, true, TravelCommonPriceView.PageType.ILP);
    }

    private void bindProductReview(ProductReviewRecommendationVO reviewRecommendationVO) {
        // A null review hides the rating completely and collapses its space.
        if (reviewRecommendationVO == null) {
            binding.reviewRating.setVisibility(GONE);
            return;
        }
        binding.reviewRating.setVisibility(VISIBLE);
        binding.reviewRating.bind(reviewRecommendationVO);

        // Binding the rating can leave it GONE. Switching GONE to INVISIBLE keeps the rating
        // slot's space instead of letting it collapse.
        if (binding.reviewRating.getVisibility() == View.GONE) {
            binding.reviewRating.setVisibility(View.INVISIBLE);
        }
    }

    public void bind(TravelRecommendationProductItemVO item, boolean needRipple) {

        // Without both a name and a scheme, the whole card is hidden and the price and review are
        // left untouched.
        if (item == null || StringUtil.isEmpty(item.getName()) || StringUtil.isEmpty(item.getScheme())) {
            setVisibility(View.GONE);
            return;
        }

        binding.itemName.setText(item.getName());
        ImageLoader.newRequester().load(item.getImagePath()).placeholder(R.drawable.travel_blank_img_hc).dontTransform().into(binding.itemImage);

        // Price and review are bound after the name and image, and each helper decides its own
        // visibility.
        bindPrice(item.getPrice());
        bindProductReview(item.getProductReview());
        // The ripple goes on the container view, and only when needRipple is true.
        if (needRipple)
            WidgetUtil.setBackgroundResource(getContext(), binding.container, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg);
    }
}
