/*
 * Entry point installed in the activity component; the activity casts its component to this
 * interface to inject its own members in one call.
 */
package com.telvilia.mobile.domain.livestream.mylive;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyLiveActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyLiveActivity_GeneratedInjector {
  void injectMyLiveActivity(MyLiveActivity activity);
}
