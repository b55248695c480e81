/*
 * Turns a list of cart item infos into intended-to-buy item values for the bottom sheet. Entries
 * without a bottom-sheet item are skipped, and the rest are mapped one to one, in order. A null
 * input yields null rather than an empty list.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy;

import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetItem;
import com.telvilia.mobile.domain.cart.dto.vo.CartItemInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CartIntendedToBuyBottomSheetKt {

    public static final List<IntendedToBuyItemVO> convertToIntendedToBuyItems(List<CartItemInfo> list) {
        return buildIntendedToBuyItems(list);
    }

    private static final List<IntendedToBuyItemVO> buildIntendedToBuyItems(List<CartItemInfo> cartItemInfos) {
        List<IntendedToBuyItemVO> items = null;
        if (cartItemInfos != null) {
            // The first pass drops missing bottom-sheet items so the mapping pass can read fields
            // without null checks. For example, three infos where the middle one has no
            // bottom-sheet item give a two-element result.
            List<CartBottomSheetItem> boSheetList = new ArrayList<>();

            // null이 아닌 bottom sheet item만 모음
            for (Iterator<CartItemInfo> iterator = cartItemInfos.iterator(); iterator.hasNext(); ) {
                CartBottomSheetItem cartItemInfoVO = iterator.next().getCartItemInfoVO();
                if (cartItemInfoVO != null) {
                    boSheetList.add(cartItemInfoVO);
                }
            }

            // Presizes the result to the filtered count; collectionSizeOrDefault returns a
            // collection's size and falls back to 10 only for non-collections.
            items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boSheetList, 10));

            for (CartBottomSheetItem boSheetListItem : boSheetList) {
                // When the bottom-sheet item has no image, the URL falls back to null and the
                // width and height to 0. The remaining image fields are passed as fixed zero,
                // false or null values.
                items.add(new IntendedToBuyItemVO(boSheetListItem.vendorItemId, boSheetListItem.itemId, boSheetListItem.productId,
                        new com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO(
                                boSheetListItem.image != null ? boSheetListItem.image.getUrl() : null,
                                boSheetListItem.image != null ? boSheetListItem.image.getWidth() : 0.0F,
                                boSheetListItem.image != null ? boSheetListItem.image.getHeight() : 0.0F,
                                0.0F, 0.0F, null, 0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, null, null,
                                false, false, null, null, 4194296, null),
                        boSheetListItem.getTitle(), boSheetListItem.getSduiPrice(), boSheetListItem.getAddToCartButton(),
                        boSheetListItem.getAddToCartRequest(), boSheetListItem.getDeleteRequest(),
                        boSheetListItem.getDeleteButtonLogging(), boSheetListItem.getProductClickAction(),
                        boSheetListItem.getProductClickLogging()));
            }
        }

        return items;
    }
}
