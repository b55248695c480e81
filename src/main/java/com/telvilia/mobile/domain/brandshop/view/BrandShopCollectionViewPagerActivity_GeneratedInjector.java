/*
 * Hilt entry point installed in the activity component. The generated component implements it, and
 * its single method injects the view-pager activity's fields when it is called.
 */
package com.telvilia.mobile.domain.brandshop.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = BrandShopCollectionViewPagerActivity.class
)
public interface BrandShopCollectionViewPagerActivity_GeneratedInjector {
  void injectBrandShopCollectionViewPagerActivity(
      BrandShopCollectionViewPagerActivity brandShopCollectionViewPagerActivity);
}
