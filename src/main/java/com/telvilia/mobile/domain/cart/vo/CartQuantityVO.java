/*
 * Read-only cart value object exposing an item, a delivery entry, a cart item list and a two-level
 * delivery map. No member here assigns the fields, so each getter may return null.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Map;

public class CartQuantityVO implements VO {
    @Nullable
    @SuppressWarnings("squid:S1948")
    private Map<String, Map<String, CartPddItem>> bundleDeliveryMap;
    @Nullable
    @SuppressWarnings("squid:S1948")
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
