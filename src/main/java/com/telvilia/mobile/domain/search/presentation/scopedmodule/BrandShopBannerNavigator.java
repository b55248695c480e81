/*
 * ScopedModule navigator contract whose landing method takes a non-null BrandShopBannerEntity;
 * where it leads is decided by each implementation.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface BrandShopBannerNavigator extends ScopedModule.Navigator {

  void landing(@NotNull BrandShopBannerEntity item);

}
