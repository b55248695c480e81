/*
 * Hilt entry point installed in the activity component. Hilt_RecentlyViewedActivity casts its
 * generated component to this type and calls injectRecentlyViewedActivity to fill the activity's
 * fields.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(

        topLevelClass = RecentlyViewedActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface RecentlyViewedActivity_GeneratedInjector {
   void injectRecentlyViewedActivity(RecentlyViewedActivity uncheckedActivity);
}
