/*
 * Inflates the cart_summary layout and fills its price rows from an InterstitialSummaryVO's
 * SummarySection. createViewHolder hands the inflated view to VH. VH's constructor looks up each
 * row once and sets the divider state. bindItem then writes each amount through CartUtil and makes
 * each description label follow the visibility its value view ends up with.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.business.interstitial.model.InterstitialSummaryVO;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.util.CartUtil;

public class CartInterstitialSummaryVHFactory implements CommonViewHolderFactory<InterstitialSummaryVO> {
    @NonNull
    @Override
    public CommonViewHolder<InterstitialSummaryVO> createViewHolder(@NonNull ViewGroup parent) {
        // Passing false leaves attaching to the caller; inflating with attach set to true would
        // add the view to parent straight away.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_summary, parent, false);
        return new VH(v);
    }

    private static final class VH extends CommonViewHolder<InterstitialSummaryVO> {
        @NonNull
        private TextView salePrice;
        @NonNull
        private TextView couponDiscount;
        @NonNull
        private TextView shippingFee;
        @NonNull
        private TextView totalPayingPrice;
        @NonNull
        private TextView bundleDiscount;
        @NonNull
        private TextView ccidPrice;
        @NonNull
        private ImageView loadingImage;
        @NonNull
        private TextView ccidPriceDesc;
        @NonNull
        private TextView bundleDiscountDesc;
        @NonNull
        private TextView couponDiscountDesc;

        private VH(@NonNull View view) {
            super(view);
            salePrice = view.findViewById(R.id.cart_sale_price);
            couponDiscountDesc = view.findViewById(R.id.cart_coupon_discount_desc);
            couponDiscount = view.findViewById(R.id.cart_coupon_discount);
            shippingFee = view.findViewById(R.id.cart_shipping_fee);
            totalPayingPrice = view.findViewById(R.id.cart_total_paying_price);
            ccidPriceDesc = view.findViewById(R.id.cart_total_ccid_price_desc);
            ccidPrice = view.findViewById(R.id.cart_total_ccid_price);
            bundleDiscount = view.findViewById(R.id.cart_bundle_discount);
            bundleDiscountDesc = view.findViewById(R.id.cart_bundle_discount_desc);
            loadingImage = view.findViewById(R.id.cart_total_loading_img);

            // The layout carries both dividers; this holder always hides the footer divider and
            // shows the header divider, whatever the layout declares.
            view.findViewById(R.id.cart_footer_divider).setVisibility(View.GONE);
            view.findViewById(R.id.header_divider).setVisibility(View.VISIBLE);
        }

        @Override
        protected void bindItem(@Nullable InterstitialSummaryVO item) {
            // The loading image is hidden before the null checks, so it disappears even when item
            // or its SummarySection is null, in which case the rows keep whatever text they had.
            loadingImage.setVisibility(View.GONE);
            if (item == null) {
                return;
            }
            SummarySection summarySection = item.getSummarySection();
            if (summarySection == null) {
                return;
            }
            CartUtil.setAttributeTextPlain(salePrice, summarySection.totalSalePriceWithInstantDiscount);
            CartUtil.setAttributeTextPlain(couponDiscount, summarySection.totalCouponDiscountPrice);
            // The value view's visibility is read back after setAttributeTextPlain, so the label
            // matches whatever that call left on the amount; for example, a hidden coupon amount
            // also hides its label.
            couponDiscountDesc.setVisibility(couponDiscount.getVisibility());
            CartUtil.setAttributeTextPlain(shippingFee, summarySection.totalShippingFee);
            CartUtil.setAttributeTextPlain(totalPayingPrice, summarySection.totalOrderPrice);
            CartUtil.setAttributeTextPlain(bundleDiscount, summarySection.totalBundleDiscount);
            // The bundle row pairs its label with its amount the same way as the coupon row.
            bundleDiscountDesc.setVisibility(bundleDiscount.getVisibility());
            // The ccid amount uses the line-break variant of the setter with fixed flags, and its
            // description again copies the resulting visibility.
            CartUtil.setAttributeTextWithLineBreak(ccidPrice, summarySection.totalCcidPrice, false, false, true);
            ccidPriceDesc.setVisibility(ccidPrice.getVisibility());
        }
    }
}
