/*
 * Hilt entry point installed in the activity component; the activity's injection base casts its
 * component to this type and calls the single method to fill its fields.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = CoupangPickDetailActivity.class
)
public interface CoupangPickDetailActivity_GeneratedInjector {
  void injectCoupangPickDetailActivity(CoupangPickDetailActivity coupangPickDetailActivity);
}
