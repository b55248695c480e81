/*
 * ScopedModule proxy contract notified through onShownCarrotBanner with a non-null vendorItemId
 * string.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface ThreeComponentBannerProxy extends ScopedModule.Proxy {

  void onShownCarrotBanner(@NotNull String vendorItemId);

}
