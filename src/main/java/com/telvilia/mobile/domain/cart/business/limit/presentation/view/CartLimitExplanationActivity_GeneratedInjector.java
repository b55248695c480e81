/*
 * Hilt entry point installed in the activity component; the generated activity base casts its
 * component to this interface and calls the inject method to fill the activity's fields.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartLimitExplanationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CartLimitExplanationActivity_GeneratedInjector {
  void injectCartLimitExplanationActivity(CartLimitExplanationActivity cartLimitExplanationActivity);
}
