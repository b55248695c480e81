/*
 * Creates and binds the gift benefit title row. The row is a single text view that shows the title
 * of a CartGiftTitle item and is hidden for any other item.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.vo.CartGiftTitle;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;

public class CartGiftTitleVHFactory implements CommonViewHolderFactory<ProductSection> {

    private static final class VH extends CartSectionViewHolder<ProductSection> {

        @NonNull
        private TextView titleText;

        private VH(@NonNull View itemView) {
            super(itemView);
            // The inflated root itself is used as the text view, so the layout's root must be a
            // TextView or this cast throws ClassCastException.
            titleText = (TextView) itemView;
        }

        @Override
        protected void bindItem(@NonNull ProductSection sectionRef, int sectionPosition, int visiblePosition) {
            CartProductItem item = sectionRef.getProductItem(visiblePosition);
            // Visibility is set in both branches, so a recycled holder hidden by a non-title item
            // shows again when it is rebound with a title.
            if (item instanceof CartGiftTitle) {
                CartGiftTitle title = (CartGiftTitle) item;
                titleText.setText(title.giftBenefitTitle);
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_gift_title, parent, false);
        return new VH(view);
    }
}
