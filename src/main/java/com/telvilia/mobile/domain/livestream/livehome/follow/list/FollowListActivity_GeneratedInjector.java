/*
 * Entry point installed in the activity component; the base activity casts the component to this
 * type and calls it once to fill a FollowListActivity's fields.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FollowListActivity.class
)
public interface FollowListActivity_GeneratedInjector {
  void injectFollowListActivity(FollowListActivity followListActivity);
}
