/*
 * Declares the entry point Hilt installs in the activity component. The activity base class casts
 * its component to this interface and calls injectProductListHybridActivity to fill the activity's
 * injected fields.
 */
package com.telvilia.mobile.domain.plp.hybrid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ProductListHybridActivity.class
)
@GeneratedEntryPoint
public interface ProductListHybridActivity_GeneratedInjector {
  void injectProductListHybridActivity(ProductListHybridActivity hybridActivity);
}
