/*
 * Builds the cart row for a gift item, showing its image, name and description. bindEntity takes
 * the item at the section position. When that item is a gift item, the row is shown and each text
 * appears only if it is non-empty; for any other item, the whole row is hidden. The holder keeps
 * no state beyond its three child views.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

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
import com.telvilia.mobile.domain.cart.dto.vo.CartGiftItem;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CartGiftItemVHFactory implements CommonViewHolderFactory<ProductSection> {

    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup viewParent) {
        return new VH(LayoutInflater.from(viewParent.getContext()).inflate(R.layout.cart_gift_item, viewParent, false));
    }

    /**
     * Private, so only this factory can create it.
     */
    private static final class VH extends CartSectionViewHolder<ProductSection> {

        private ImageView giftImage;
        private TextView giftName;
        private TextView giftDescription;

        private VH(View itemView) {
            super(itemView);

            giftImage = itemView.findViewById(R.id.cart_gift_item_img);
            giftName = itemView.findViewById(R.id.cart_gift_item_name);
            giftDescription = itemView.findViewById(R.id.cart_gift_item_desc);
        }

        @Override
        protected void bindEntity(@NonNull final ProductSection entity, int position, int sectionPosition) {
            // The item is looked up by its position within the section, not by the position
            // argument.
            CartProductItem cartProductItem = entity.getProductItem(sectionPosition);

            if (cartProductItem instanceof CartGiftItem) {
                // Visibility is reset to VISIBLE because a recycled holder may have been hidden by
                // an earlier non-gift bind.
                itemView.setVisibility(View.VISIBLE);
                CartGiftItem cartGiftItem = (CartGiftItem) cartProductItem;
                // The image is loaded through CartUtil.loadImage whether or not the text fields
                // are present.
                CartUtil.loadImage(giftImage, cartGiftItem.image);
                // An empty name hides the view instead of showing blank text, and the description
                // follows the same rule.
                if (StringUtil.isNotEmpty(cartGiftItem.giftName)) {
                    giftName.setText(cartGiftItem.giftName);
                    giftName.setVisibility(View.VISIBLE);
                } else {
                    giftName.setVisibility(View.GONE);
                }
                if (StringUtil.isNotEmpty(cartGiftItem.giftDescription)) {
                    giftDescription.setText(cartGiftItem.giftDescription);
                    giftDescription.setVisibility(View.VISIBLE);
                } else {
                    giftDescription.setVisibility(View.GONE);
                }
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
