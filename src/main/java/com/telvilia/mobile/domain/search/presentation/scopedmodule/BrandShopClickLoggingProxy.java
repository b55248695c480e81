/*
 * ScopedModule proxy contract that hands a non-null BrandShopBannerEntity and its int position to
 * an implementation's log method.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface BrandShopClickLoggingProxy extends ScopedModule.Proxy {

  void log(@NotNull BrandShopBannerEntity item, int position);
}
