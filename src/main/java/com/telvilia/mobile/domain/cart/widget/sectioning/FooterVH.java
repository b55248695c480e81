/*
 * Binds a cart section's footer: price lines, subtotal link, delivery condition, extra
 * information, a loading animation and a divider. A section without a footer returns before
 * touching any view. When a separate wish-list footer is passed in, `bindWithFooter` takes prices,
 * condition, extra information and divider from it, and keeps the link title and URL from the
 * section's own footer. A link click sends the link URL, bundle type, vendor id and group id to
 * the listener. The vendor id is set only for a `ProductSection`.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import io.reactivex.functions.Consumer;

public class FooterVH extends FooterViewHolder {

    private View priceSummary;
    private TextView salePrice;
    private TextView deliveryFee;
    private TextView totalPrice;

    private TextView subTotalLink;
    private ImageView subTotalLoadingImage;
    private TextView subTotalExtraInfo;
    private TextView deliveryConditionText;

    /**
     * The two info lines and the subtotal link decide together whether `priceSummary` is shown.
     */
    private View infoLine1;
    private View infoLine2;
    private View divider;

    public FooterVH(View itemView) {
        super(itemView);
        priceSummary = itemView.findViewById(R.id.price_summary);
        salePrice = (TextView) itemView.findViewById(R.id.group_sale_price);
        deliveryFee = (TextView) itemView.findViewById(R.id.group_delivery_fee);
        totalPrice = (TextView) itemView.findViewById(R.id.group_total_price);
        subTotalLink = (TextView) itemView.findViewById(R.id.cart_sub_total_link);
        subTotalLoadingImage = (ImageView) itemView.findViewById(R.id.cart_sub_total_loading_img);
        subTotalExtraInfo = (TextView) itemView.findViewById(R.id.cart_sub_total_extra_info);
        deliveryConditionText = (TextView) itemView.findViewById(R.id.cart_sub_total_delivery_charge_condition);
        infoLine1 = itemView.findViewById(R.id.group_info_line_1);
        infoLine2 = itemView.findViewById(R.id.group_info_line_2);
        divider = itemView.findViewById(R.id.cart_footer_divider);
    }

    @Override
    public void bind(final CartSection section,
                     final SectionFooter wishListSectionFooter,
                     final boolean isLoading,
                     final CartActionListener cartListener) {

        final SectionFooter sectionFooter = section.getSectionFooter();
        if (sectionFooter == null) {
            return;
        }

        if (wishListSectionFooter != null) {
            bindWithFooter(section, sectionFooter, wishListSectionFooter, isLoading, cartListener);
            return;
        }

        // Sale, delivery and total prices are bound only when a sale price exists; otherwise both
        // info lines are hidden.
        if (CollectionUtil.isNotEmpty(sectionFooter.salePrice)) {

            infoLine1.setVisibility(View.VISIBLE);
            infoLine2.setVisibility(View.VISIBLE);

            CartUtil.bindText(salePrice, sectionFooter.salePrice);
            CartUtil.bindText(deliveryFee, sectionFooter.shippingFee);
            CartUtil.bindText(totalPrice, sectionFooter.finalPrice);
        } else {
            infoLine1.setVisibility(View.GONE);
            infoLine2.setVisibility(View.GONE);
        }

        // Must run before the `priceSummary` check below, which reads this link's visibility.
        CartUtil.bindText(subTotalLink, sectionFooter.linkTitle);
        CartUtil.setOnClickAction(subTotalLink, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (cartListener != null) {
                    String vendorId = null;

                    // Any other section type sends a null vendor id.
                    if (section instanceof ProductSection) {
                        vendorId = ((ProductSection) section).vendorId;
                    }

                    cartListener.onSubTotalLinkClicked(sectionFooter.linkUrl, section.getBundleType(), vendorId, section.groupId);
                }
            }
        });

        // The summary is hidden only when both info lines and the link are gone. For example, an
        // empty sale price together with a hidden link hides it.
        priceSummary.setVisibility((infoLine1.getVisibility() == View.GONE 
                && infoLine2.getVisibility() == View.GONE 
                && subTotalLink.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);
        CartUtil.bindText(deliveryConditionText, sectionFooter.shippingFeeCondition);
        CartUtil.bindText(subTotalExtraInfo, sectionFooter.extraDescriptions);
        // The loading image's drawable must be an `AnimationDrawable`, or the cast throws.
        if (isLoading) {
            subTotalLoadingImage.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) subTotalLoadingImage.getDrawable();
            animationDrawable.start();
        } else {
            subTotalLoadingImage.setVisibility(View.GONE);
        }

        divider.setVisibility(sectionFooter.hasDivider ? View.VISIBLE : View.GONE);
    }

    /**
     * Same steps as `bind`, but everything except the link title and URL comes from the wish-list
     * footer.
     */
    private void bindWithFooter(final CartSection section,
                                final SectionFooter footer,
                                final SectionFooter wishListSectionFooter,
                                final boolean isLoading,
                                final CartActionListener cartListener) {
        if (CollectionUtil.isNotEmpty(wishListSectionFooter.salePrice)) {
            infoLine1.setVisibility(View.VISIBLE);
            infoLine2.setVisibility(View.VISIBLE);

            CartUtil.bindText(salePrice, wishListSectionFooter.salePrice);
            CartUtil.bindText(deliveryFee, wishListSectionFooter.shippingFee);
            CartUtil.bindText(totalPrice, wishListSectionFooter.finalPrice);
        } else {
            infoLine1.setVisibility(View.GONE);
            infoLine2.setVisibility(View.GONE);
        }

        CartUtil.bindText(subTotalLink, footer.linkTitle);
        CartUtil.setOnClickAction(subTotalLink, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (cartListener != null) {
                    String vendorId = null;

                    if (section instanceof ProductSection) {
                        vendorId = ((ProductSection) section).vendorId;
                    }

                    cartListener.onSubTotalLinkClicked(footer.linkUrl, section.getBundleType(), vendorId, section.groupId);
                }
            }
        });

        priceSummary.setVisibility((infoLine1.getVisibility() == View.GONE
                && infoLine2.getVisibility() == View.GONE
                && subTotalLink.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);
        CartUtil.bindText(deliveryConditionText, wishListSectionFooter.shippingFeeCondition);
        CartUtil.bindText(subTotalExtraInfo, wishListSectionFooter.extraDescriptions);
        if (isLoading) {
            subTotalLoadingImage.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) subTotalLoadingImage.getDrawable();
            animationDrawable.start();
        } else {
            subTotalLoadingImage.setVisibility(View.GONE);
        }

        divider.setVisibility(wishListSectionFooter.hasDivider ? View.VISIBLE : View.GONE);
    }

}
