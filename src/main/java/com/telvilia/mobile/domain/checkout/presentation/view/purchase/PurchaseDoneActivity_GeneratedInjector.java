/*
 * Hilt entry point installed in the activity component, which implements it so that it can inject
 * the fields of a PurchaseDoneActivity instance.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PurchaseDoneActivity.class
)
@GeneratedEntryPoint
public interface PurchaseDoneActivity_GeneratedInjector {
  void injectPurchaseDoneActivity(PurchaseDoneActivity purchaseDoneActivity);
}
