/*
 * Hilt entry point installed in the activity component. Hilt_OneTouchPurchaseActivity casts its
 * component to this type to inject the activity's members.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OneTouchPurchaseActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OneTouchPurchaseActivity_GeneratedInjector {
  void injectOneTouchPurchaseActivity(OneTouchPurchaseActivity activity);
}
