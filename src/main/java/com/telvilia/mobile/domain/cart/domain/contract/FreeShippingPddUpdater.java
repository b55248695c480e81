/*
 * Contract for applying ShippingInfoVO data to cart state. One method sends free-shipping changes
 * for changed product items to logging. Two methods write shipping info onto CartPddItem maps,
 * either flat or grouped one level deeper per bundle. Every parameter is nullable.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ShippingInfoVO;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public interface FreeShippingPddUpdater {

    void updateFreeShippingToLogging(@Nullable List<? extends CartProductItem> changedItems,
                                     @Nullable Map<String, ShippingInfoVO> shippingInfoVOMap,
                                     @Nullable Map<String, ? extends Map<String, ShippingInfoVO>> bundleShippingInfoVOMap,
                                     @Nullable Set<Long> callUpdateServerItemIds);

    void updateShippingInfoToPddItem(@Nullable Map<String, CartPddItem> pddItemMap,
                                     @Nullable Map<String, ShippingInfoVO> shippingInfoMap);

    /**
     * The bundle maps are keyed twice, outer then inner String, and callUpdateServerItemIds has
     * the same type as in the logging method.
     */
    void updateShippingInfoToBundlePddItem(@Nullable Map<String, Map<String, CartPddItem>> bundlePddItemMap,
                                           @Nullable Map<String, ? extends Map<String, ShippingInfoVO>> shippingInfoVOMap,
                                           @Nullable Set<Long> callUpdateServerItemIds);
}
