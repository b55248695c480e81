/*
 * Hilt entry point in the activity component; Hilt_ImageSearchActivity casts its generated
 * component to this interface and calls injectImageSearchActivity to fill the activity's injected
 * fields.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImageSearchActivity_GeneratedInjector {
  void injectImageSearchActivity(ImageSearchActivity imageSearchActivity);
}
