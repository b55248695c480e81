/*
 * Callback taking a rocket-market request value, either to refresh the bottom sheet or to submit
 * an item change.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.rocketmarket;

import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketRequestVO;

import org.jetbrains.annotations.NotNull;

public interface CartRocketMarketCallback {

    void updateBottomSheet(@NotNull RocketMarketRequestVO request);

    void submitRocketMarketItemChange(@NotNull RocketMarketRequestVO request);
}
