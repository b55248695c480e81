/*
 * Holds one cart section's product rows along with its optional header, footer, fresh preview and
 * gift-wrapping option, and answers the row counts and per-index lookups used to lay the section
 * out. Rows live in one list that getCartItemList creates lazily, so the count and index methods
 * treat a missing list as empty.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.ArrayList;
import java.util.List;

public class ProductSection extends CartSection{

    @Nullable
    private List<CartProductItem> cartItemList;
    @Nullable
    private SectionFooter sectionFooter;
    @Nullable
    private SectionHeaderV2 sectionHeaderV2;
    @Nullable
    private FreshPreviewVO freshPreview;

    public int selectedNum;

    public int sumNum;

    @Nullable
    public String vendorId;

    private boolean reloadIfEmpty;

    /**
     * Defaults to -1, which sameHeaderSectionIndex reports until a caller sets another index.
     */
    private int sameHeaderSectionIndex = -1;
    @Nullable
    private CartGiftWrappingSection giftWrappingOption;

    /**
     * Returns {cart rows, buy-later rows}, where product and free-fruit-bought rows count as cart
     * rows and other types are skipped. Example: two CART_PRODUCT, one
     * CART_FREE_FRUIT_BOUGHT_ITEM, one BUY_LATER_ITEM and one row of another type give {3, 1},
     * while a null list gives {0, 0}.
     */
    public int[] getItemSizeArray() {
        int cartCount = 0;
        int buyLaterCount = 0;
        if(cartItemList != null) {
            for (CartProductItem item : cartItemList) {
                switch (item.getType()) {
                    case CART_PRODUCT:
                    case CART_FREE_FRUIT_BOUGHT_ITEM:
                        cartCount++;
                        break;
                    case BUY_LATER_ITEM:
                        buyLaterCount++;
                        break;
                }
            }
        }
        return new int[]{cartCount, buyLaterCount};
    }

    @Override
    public int getNumberOfItems() {
        // Counts every row regardless of type, so it can exceed the two totals from
        // getItemSizeArray.
        return cartItemList == null ? 0 : cartItemList.size();
    }

    @Nullable
    public CartProductItem getProductItem(int index) {
        // Negative or too-large indexes return null instead of throwing.
        if (cartItemList != null && index >= 0 && cartItemList.size() > index) {
            return cartItemList.get(index);
        }
        return null;
    }

    @NonNull
    public List<CartProductItem> getCartItemList() {
            // The new list is kept in the field, so items added to the returned list are seen by
            // the count and index methods.
            if (cartItemList == null) {
                cartItemList = new ArrayList<>();
            }
        return cartItemList;
    }

    @VisibleForTesting
    public void setCartItemList(@NonNull List<CartProductItem> cartItemList) {
        this.cartItemList = cartItemList;
    }

    @Override
    @NonNull
    public CommonViewType getItemCommonViewType(int index) {
        CartProductItem item = getProductItem(index);
        // Out-of-range indexes map to NONE rather than null.
        return item == null ? CommonViewType.NONE : item.getCommonViewType();
    }

    @Override
    @Nullable
    public SectionFooter getSectionFooter() {
        return sectionFooter;
    }

    public void setSectionFooter(@Nullable SectionFooter sectionFooter) {
        this.sectionFooter = sectionFooter;
    }

    @Override
    @Nullable
    public SectionHeaderV2 getSectionHeaderV2() {
        return sectionHeaderV2;
    }

    public void setSectionHeaderV2(@Nullable SectionHeaderV2 sectionHeaderV2) {
        this.sectionHeaderV2 = sectionHeaderV2;
    }

    public boolean getReloadIfEmpty() {
        return reloadIfEmpty;
    }

    @Override
    public int sameHeaderSectionIndex() {
        return sameHeaderSectionIndex;
    }

    public void setSameHeaderSectionIndex(int sameHeaderSectionIndex) {
        this.sameHeaderSectionIndex = sameHeaderSectionIndex;
    }

    @Nullable
    public FreshPreviewVO getFreshPreview() {
        return freshPreview;
    }
}
