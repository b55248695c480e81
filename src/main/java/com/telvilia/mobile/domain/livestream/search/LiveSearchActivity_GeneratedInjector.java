/*
 * Declares the Hilt entry point, installed in the activity component, that
 * Hilt_LiveSearchActivity.inject() casts its component to in order to inject the activity.
 */
package com.telvilia.mobile.domain.livestream.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = LiveSearchActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface LiveSearchActivity_GeneratedInjector {
   void injectLiveSearchActivity(LiveSearchActivity activity);
}
