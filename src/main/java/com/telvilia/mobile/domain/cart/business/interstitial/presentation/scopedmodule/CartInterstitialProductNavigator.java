/*
 * Navigator contract whose single landing method receives a non-null CartInterstitialProductEntity
 * to navigate from.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity;

import org.jetbrains.annotations.NotNull;

public interface CartInterstitialProductNavigator extends ScopedModule.Navigator {

    void landing(@NotNull CartInterstitialProductEntity cartInterstitialProductEntity);
}
