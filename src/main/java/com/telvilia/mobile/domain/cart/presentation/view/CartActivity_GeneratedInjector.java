/*
 * Declares the entry point, installed in Hilt's activity component, that the activity's base class
 * casts its component to so it can fill a CartActivity's fields.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CartActivity_GeneratedInjector {
  void injectCartActivity(CartActivity cartActivity);
}
