/*
 * ScopedModule navigator contract: landing receives a View together with a non-null
 * ProductBannerEntity, so implementations can use either when navigating.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface ProductBannerNavigator extends ScopedModule.Navigator {
  void landing(@NotNull View view, @NotNull ProductBannerEntity productBannerEntity);
}
