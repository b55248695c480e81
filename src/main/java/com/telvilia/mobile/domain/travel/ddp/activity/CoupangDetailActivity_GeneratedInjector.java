/*
 * Declares the Hilt entry point in the activity component; the generated base class casts its
 * component to this interface to inject the detail activity's fields.
 */
package com.telvilia.mobile.domain.travel.ddp.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CoupangDetailActivity.class
)
public interface CoupangDetailActivity_GeneratedInjector {
  void injectCoupangDetailActivity(CoupangDetailActivity coupangDetailActivity);
}
