/*
 * Holds lookup maps as shared state for cart PDD data. The one-level maps go from a string key to
 * a CartPddItem or a ShippingInfoVO. The two-level bundle maps hold inner maps of the same shape
 * under an outer string key. Only the two shipping-info maps can be replaced through this
 * interface.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.ShippingInfoVO;
import com.telvilia.mobile.foundation.arch.Repository;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface PddRepository extends Repository {
    @Nullable
    Map<String, Map<String, CartPddItem>> getBundleDeliveryMap();

    @Nullable
    Map<String, Map<String, ShippingInfoVO>> getBundleItemsShippingInfo();

    @Nullable
    Map<String, CartPddItem> getPlannedDeliveryDateMap();

    @Nullable
    Map<String, ShippingInfoVO> getShippingInfo();

    /**
     * The wildcard bound lets a caller pass a map whose values are any subtype of Map<String,
     * ShippingInfoVO>. Null is accepted.
     */
    void setBundleItemsShippingInfo(@Nullable Map<String, ? extends Map<String, ShippingInfoVO>> map);

    void setShippingInfo(@Nullable Map<String, ShippingInfoVO> map);
}
