/*
 * Hilt entry point installed in the activity component; its single method injects dependencies
 * into an ImageActivity instance.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = ImageActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ImageActivity_GeneratedInjector {
   void injectImageActivity(ImageActivity activity);
}
