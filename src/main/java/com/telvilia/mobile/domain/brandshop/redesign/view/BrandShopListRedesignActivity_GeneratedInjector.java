/*
 * Hilt entry point installed in the activity component. Hilt_BrandShopListRedesignActivity casts
 * its component to this type and calls it to inject the activity's fields.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BrandShopListRedesignActivity.class
)
public interface BrandShopListRedesignActivity_GeneratedInjector {
  void injectBrandShopListRedesignActivity(BrandShopListRedesignActivity brandShopListRedesignActivity);
}
