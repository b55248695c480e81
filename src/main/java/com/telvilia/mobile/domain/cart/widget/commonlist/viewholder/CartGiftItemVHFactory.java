/*
 * Creates and binds the gift row of a product section, which shows an image plus a gift name and
 * description. createViewHolder inflates the gift layout into a VH. bindItem fills the row only
 * when the item at the visible position is a CartGiftItem, and hides the whole row otherwise.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.vo.CartGiftItem;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CartGiftItemVHFactory implements CommonViewHolderFactory<ProductSection> {

    private static final class VH extends CartSectionViewHolder<ProductSection> {

        @NonNull
        private ImageView giftImage;

        @NonNull
        private TextView giftNameText;

        @NonNull
        private TextView giftDescText;

        private VH(@NonNull View itemView) {
            super(itemView);
            giftImage = itemView.findViewById(R.id.cart_gift_item_img);
            giftNameText = itemView.findViewById(R.id.cart_gift_item_name);
            giftDescText = itemView.findViewById(R.id.cart_gift_item_desc);
        }

        /**
         * The row is set VISIBLE on a match because a recycled holder may have been hidden by an
         * earlier bind with a non-gift item.
         */
        @Override
        protected void bindItem(@NonNull ProductSection sectionRef, int sectionPosition, int visiblePosition) {
            CartProductItem item = sectionRef.getProductItem(visiblePosition);
            CartGiftItem giftItem;
            if (item instanceof CartGiftItem) {
                itemView.setVisibility(View.VISIBLE);
                giftItem = ((CartGiftItem) item);
                CartUtil.loadImage(giftImage, giftItem.image);
                // Name and description are each shown only when non-empty, so a missing value
                // collapses its line instead of leaving blank text. For example, a gift with a
                // name but no description shows a single line under the image.
                if (StringUtil.isNotEmpty(giftItem.giftName)) {
                    giftNameText.setText(giftItem.giftName);
                    giftNameText.setVisibility(View.VISIBLE);
                } else {
                    giftNameText.setVisibility(View.GONE);
                }
                if (StringUtil.isNotEmpty(giftItem.giftDescription)) {
                    giftDescText.setText(giftItem.giftDescription);
                    giftDescText.setVisibility(View.VISIBLE);
                } else {
                    giftDescText.setVisibility(View.GONE);
                }
            } else {
                // Hides the whole row instead of failing when the item at this position is not a
                // gift.
                itemView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_gift_item, parent, false);
        return new VH(view);
    }
}
