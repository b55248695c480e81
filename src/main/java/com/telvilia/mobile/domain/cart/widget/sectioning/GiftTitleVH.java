/*
 * Shows the gift-benefit title for one position of a ProductSection, using the whole item view as
 * the TextView. bind writes giftBenefitTitle and shows the view when the item at that position is
 * a CartGiftTitle, and hides it for any other item.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.vo.CartGiftTitle;

public class GiftTitleVH extends SectioningAdapter.ViewHolder {
    private TextView titleView;

    public GiftTitleVH(final View itemView) {
        super(itemView);
        // The layout's root view must itself be a TextView, or this cast throws.
        titleView = (TextView) itemView;
    }

    public void bind(final ProductSection productSection, int itemPosition) {
        final CartProductItem item = productSection.getProductItem(itemPosition);
        if (item instanceof CartGiftTitle) {
            CartGiftTitle giftTitle = (CartGiftTitle) item;
            titleView.setText(giftTitle.giftBenefitTitle);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }
}
