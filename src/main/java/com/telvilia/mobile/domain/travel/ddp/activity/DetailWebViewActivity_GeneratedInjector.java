/*
 * Declares the Hilt entry point in the activity component; the web-view activity's generated base
 * casts its component to this interface to inject its fields.
 */
package com.telvilia.mobile.domain.travel.ddp.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DetailWebViewActivity.class
)
public interface DetailWebViewActivity_GeneratedInjector {
  void injectDetailWebViewActivity(DetailWebViewActivity detailWebViewActivity);
}
