/*
 * Builds the cart list row that shows the gift benefit title of one product item in a
 * ProductSection. createViewHolder inflates cart_gift_title, whose root is the TextView itself,
 * and bindEntity takes the item at the given index, showing its title only when it is a
 * CartGiftTitle and hiding the row otherwise.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.vo.CartGiftTitle;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;

/**
 * Shows the gift benefit title of a cart product item.
 */
public class CartGiftTitleVHFactory implements CommonViewHolderFactory<ProductSection> {

    private static final class VH extends CartSectionViewHolder<ProductSection> {
        private TextView titleView;

        private VH(final View itemView) {
            super(itemView);
            // The inflated root must itself be a TextView, or this cast throws.
            titleView = (TextView) itemView;
        }

        @Override
        protected void bindEntity(final ProductSection sectionItem, final int sectionIndex, final int index) {
            CartProductItem productItem = sectionItem.getProductItem(index);

            if (productItem instanceof CartGiftTitle) {
                CartGiftTitle cartGiftTitle = (CartGiftTitle) productItem;
                titleView.setText(cartGiftTitle.giftBenefitTitle);
                // Set back to VISIBLE on each match because a recycled holder may have been hidden
                // by the else branch.
                titleView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so a non-gift item at this index takes no space.
                titleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public CartSectionViewHolder createViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_gift_title, parent, false);
        return new VH(view);
    }
}
