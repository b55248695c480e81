/*
 * Hilt's activity component implements this entry point. The generated base class casts its
 * component to this type to inject fields into the activity.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlternativePageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AlternativePageActivity_GeneratedInjector {
  void injectAlternativePageActivity(AlternativePageActivity alternativePageActivity);
}
