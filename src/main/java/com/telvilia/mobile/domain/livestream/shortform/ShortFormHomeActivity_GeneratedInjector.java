/*
 * Hilt entry point installed in the activity component; Hilt_ShortFormHomeActivity casts its
 * component to this interface and calls injectShortFormHomeActivity to set the activity's injected
 * fields.
 */
package com.telvilia.mobile.domain.livestream.shortform;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = ShortFormHomeActivity.class
)
public interface ShortFormHomeActivity_GeneratedInjector {
   void injectShortFormHomeActivity(ShortFormHomeActivity activity);
}
