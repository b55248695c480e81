/*
 * Declares the entry point that Hilt installs in ActivityComponent, so the activity component can
 * inject ProductListRedesignActivity's fields through its single inject method.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ProductListRedesignActivity.class
)
public interface ProductListRedesignActivity_GeneratedInjector {
  void injectProductListRedesignActivity(ProductListRedesignActivity unused);
}
