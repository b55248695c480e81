/*
 * Hilt entry point installed in the activity component; Hilt_UpperFunnelActivity casts its
 * component to this type and calls injectUpperFunnelActivity to fill the activity's fields.
 */
package com.telvilia.mobile.domain.search.presentation.view.upperfunnel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UpperFunnelActivity.class
)
public interface UpperFunnelActivity_GeneratedInjector {
  void injectUpperFunnelActivity(UpperFunnelActivity upperFunnelActivity);
}
