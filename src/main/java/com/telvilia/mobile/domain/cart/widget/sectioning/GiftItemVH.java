/*
 * Binds a gift row. It looks up the product item at `index`, shows the row only when that item is
 * a `CartGiftItem` and otherwise hides it. It then loads the gift image and shows the name and
 * description, each hidden when empty.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.vo.CartGiftItem;
import com.telvilia.mobile.foundation.util.StringUtil;

public class GiftItemVH extends SectioningAdapter.ViewHolder {

    private ImageView image;
    private TextView nameText;
    private TextView descriptionText;

    public GiftItemVH(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.cart_gift_item_img);
        nameText = (TextView) itemView.findViewById(R.id.cart_gift_item_name);
        descriptionText = (TextView) itemView.findViewById(R.id.cart_gift_item_desc);
    }

    public void bind(final ProductSection section, final int index) {
        CartProductItem item = section.getProductItem(index);

        // Non-gift items hide the whole row and return before any child view is bound.
        if(item instanceof CartGiftItem) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            return;
        }

        CartGiftItem giftItem = (CartGiftItem) item;
        CartUtil.loadImage(image, giftItem.image);
        // Empty name or description hides its text view so no blank line is left in the row.
        if (StringUtil.isNotEmpty(giftItem.giftName)) {
            nameText.setText(giftItem.giftName);
            nameText.setVisibility(View.VISIBLE);
        } else {
            nameText.setVisibility(View.GONE);
        }
        if(StringUtil.isNotEmpty(giftItem.giftDescription)) {
            descriptionText.setText(giftItem.giftDescription);
            descriptionText.setVisibility(View.VISIBLE);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
    }
}
