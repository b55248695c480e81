/*
 * Hilt entry point installed in the activity component; Hilt_ShortVideoActivity casts its
 * component to this interface and calls injectShortVideoActivity to set the activity's fields.
 */
package com.telvilia.mobile.domain.livestream.shortvideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = ShortVideoActivity.class
)
public interface ShortVideoActivity_GeneratedInjector {
   void injectShortVideoActivity(ShortVideoActivity activity);
}
