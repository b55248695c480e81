/*
 * Resolves the two numeric ids the wish feature needs from a generic list entity. Each method
 * checks the item's concrete type in a fixed order and reads the id from wherever that type keeps
 * it. Neither method keeps state. Instead of null they return a fallback: 0 for an unrecognised
 * type, and for a product entity whose id is missing, -1 for the vendor item id or 0 for the wish
 * item id.
 */
package com.telvilia.mobile.domain.wish.util;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.domain.wish.common.dto.WishDDPEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishEntityBaseEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishSDPEntity;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class WishExtensionsKt {
    /**
     * Wish entity types are tested before plain product types. A null item matches no instanceof
     * test and returns 0.
     */
    public static final long vendorItemIdOf(CommonListEntity item) {
        long vendorItemId = 0;
        if (item instanceof WishDDPEntity) {
            vendorItemId = ((WishDDPEntity) item).product.vendorItemId;
        } else if(item instanceof WishSDPEntity) {
            vendorItemId = ((WishSDPEntity) item).product.vendorItemId;
        } else if (item instanceof ProductEntity) {
            HashMap<String, Object> displayItem = ((ProductEntity) item).getDisplayItem();
            // From here, a product entity without a usable display id returns -1, which differs
            // from the 0 returned for unknown types.
            vendorItemId = -1L;
            Long parsedId;
            if (displayItem != null) {
                Object displayId = displayItem.get("vendorItemId");
                if (displayId != null) {
                    String obj = displayId.toString();
                    if (obj != null) {
                        // The map value is turned into text and parsed, so "12345" gives 12345.
                        // Non-numeric text makes parseLong throw NumberFormatException rather than
                        // fall back.
                        parsedId = Long.parseLong(obj);
                    } else {
                        parsedId = null;
                    }
                } else {
                    parsedId = null;
                }
                if (parsedId != null) {vendorItemId = parsedId;
                }
            }
        } else if (item instanceof ProductVitaminEntity) {
            vendorItemId = ((ProductVitaminEntity) item).getVendorItemId();
        }
        return vendorItemId;
    }

    /**
     * Wish entities carry the id directly. Product and vitamin entities store it as favoriteId
     * text, which is parsed leniently here.
     */
    public static final long wishItemIdOf(CommonListEntity item) {
        long wishItemId = 0;
        Long favoriteId = null;
        if (item instanceof WishEntityBaseEntity) {
            return ((WishEntityBaseEntity) item).wishItemId;
        } else if (item instanceof ProductEntity) {
            ProductVO product = ((ProductEntity) item).getProduct();
            if (product != null) {
                String favId = product.getFavoriteId();
                if (favId != null) {
                    // toLongOrNull returns null for non-numeric text such as "abc", so the result
                    // stays 0 instead of throwing.
                    favoriteId = StringsKt.toLongOrNull(favId);
                }
            }
        } else if (item instanceof ProductVitaminEntity) {
            ProductVitaminVO product = ((ProductVitaminEntity) item).getProduct();
            Long parsedId;
            if (product != null) {
                String favoriteId2 = product.getFavoriteId();
                if (favoriteId2 != null) {
                    parsedId = StringsKt.toLongOrNull(favoriteId2);
                } else {
                    parsedId = null;
                }
                favoriteId = parsedId;
            }
        }
        // Any path that produced no parsed id, including an unknown type or a null product, leaves
        // the default 0.
        if (favoriteId != null) {wishItemId = favoriteId;
        }
        return wishItemId;
    }
}
