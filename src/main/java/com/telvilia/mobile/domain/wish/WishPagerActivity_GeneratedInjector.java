/*
 * Entry-point interface that the activity component implements; Hilt_WishPagerActivity casts its
 * generated component to it and calls injectWishPagerActivity to inject a WishPagerActivity.
 */
package com.telvilia.mobile.domain.wish;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = WishPagerActivity.class
)
public interface WishPagerActivity_GeneratedInjector {
  void injectWishPagerActivity(WishPagerActivity wishPagerActivity);
}
