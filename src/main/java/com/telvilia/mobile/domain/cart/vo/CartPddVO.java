/*
 * Planned delivery date data for the cart: a map of delivery items by string key, a bundle map
 * that adds an outer key, plus the delivery address, a remote-area message section, a
 * hard-delivery-region flag and a server processing time. The two maps are reachable only through
 * nullable getters; the other fields are public.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.TitledMessageSection;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.Map;

public class CartPddVO implements VO {
    public long serverProcessingTime;
    public TitledMessageSection remoteAreaInfoSection;
    public boolean hardDeliveryRegion;
    @Nullable
    public String deliveryAddress;
    @Nullable
    private Map<String, CartPddItem > plannedDeliveryDateMap;
    @Nullable
    private Map<String, Map<String, CartPddItem>> bundleDeliveryMap;

    @Nullable
    public Map<String, CartPddItem> getPlannedDeliveryDateMap() {
        return plannedDeliveryDateMap;
    }

    @Nullable
    public Map<String, Map<String, CartPddItem>> getBundleDeliveryMap() {
        return bundleDeliveryMap;
    }
}
