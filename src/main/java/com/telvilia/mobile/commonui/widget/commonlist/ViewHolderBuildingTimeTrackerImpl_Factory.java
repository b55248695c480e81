/*
 * Dagger factory for a tracker that needs no dependencies.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewHolderBuildingTimeTrackerImpl_Factory implements Factory<ViewHolderBuildingTimeTrackerImpl> {
  @Override
  public ViewHolderBuildingTimeTrackerImpl get() {
    // No providers to read, so each call simply builds a fresh tracker.
    return newInstance();
  }

  public static ViewHolderBuildingTimeTrackerImpl newInstance() {
    return new ViewHolderBuildingTimeTrackerImpl();
  }

  // The holder class delays creating the single factory instance until the holder is first
  // touched, relying on JVM class initialization.
  private static final class InstanceHolder {
    static final ViewHolderBuildingTimeTrackerImpl_Factory INSTANCE = new ViewHolderBuildingTimeTrackerImpl_Factory();
  }
}
