/*
 * Dagger Factory for AppBarViewStateStream whose get delegates to newInstance, which calls the
 * no-argument constructor, so the factory itself keeps no stream instance.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
})
public final class AppBarViewStateStream_Factory implements Factory<AppBarViewStateStream> {
  @Override
  public AppBarViewStateStream get() {
    return newInstance();
  }

  public static AppBarViewStateStream newInstance() {
    return new AppBarViewStateStream();
  }

  // Holder idiom: the JVM builds INSTANCE only when this class is first initialized.
  private static final class InstanceHolder {
    static final AppBarViewStateStream_Factory INSTANCE = new AppBarViewStateStream_Factory();
  }
}
