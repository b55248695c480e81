/*
 * Holds cart quantity data: a bundle delivery map reached through two string keys, a list of cart
 * product rows, one delivery entry and one product row. All four may be null, and they can be read
 * only through getters because no setters exist.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Map;

public class CartQuantityVO implements VO {
    @Nullable
    private Map<String, Map<String, CartPddItem>> bundleDeliveryMap;
    @Nullable
    private List<CartProductItem> cartItemList;
    @Nullable
    private CartPddItem delivery;
    @Nullable
    private CartProductItem item;

    @Nullable
    public Map<String, Map<String, CartPddItem>> getBundleDeliveryMap() {
        return bundleDeliveryMap;
    }

    @Nullable
    public List<CartProductItem> getCartItemList() {
        return cartItemList;
    }

    @Nullable
    public CartPddItem getDelivery() {
        return delivery;
    }

    @Nullable
    public CartProductItem getItem() {
        return item;
    }
}
