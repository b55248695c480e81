/*
 * Declares the Hilt entry point on the activity component; its implementation of
 * injectQuickViewActivity fills the fields of a QuickViewActivity.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuickViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QuickViewActivity_GeneratedInjector {
  void injectQuickViewActivity(QuickViewActivity quickViewActivity);
}
