/*
 * Holds cart delivery data: a delivery address, a hard-delivery flag, a remote-area section, a
 * server processing time, a string-keyed map of delivery items and a two-level bundle map of the
 * same items.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.TitledMessageSection;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.Map;

public class CartPddVO implements VO {

    @Nullable
    public String deliveryAddress;
    public boolean hardDeliveryRegion;

    /**
     * Reaching an item takes an outer and then an inner string key, and either lookup can return
     * null.
     */
    @Nullable
    private Map<String, Map<String, CartPddItem>> bundleDeliveryMap;
    /**
     * This map is keyed by String, unlike the Long-keyed map in CartBuyLaterDTO, so entries cannot
     * move between the two without converting the keys.
     */
    @Nullable
    private Map<String, CartPddItem> plannedDeliveryDateMap;
    public TitledMessageSection remoteAreaInfoSection;
    public long serverProcessingTime;

    @Nullable
    public Map<String, Map<String, CartPddItem>> getBundleDeliveryMap() {
        return bundleDeliveryMap;
    }

    @Nullable
    public Map<String, CartPddItem> getPlannedDeliveryDateMap() {
        return plannedDeliveryDateMap;
    }
}
