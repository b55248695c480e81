/*
 * Dagger Factory for ProgressBarEventUIStream; both get and newInstance end in the no-argument
 * constructor, so every call returns a separate stream object.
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
public final class ProgressBarEventUIStream_Factory implements Factory<ProgressBarEventUIStream> {
  @Override
  public ProgressBarEventUIStream get() {
    return newInstance();
  }

  public static ProgressBarEventUIStream newInstance() {
    return new ProgressBarEventUIStream();
  }

  // Lazy holder: INSTANCE is created only when this nested class is first initialized.
  private static final class InstanceHolder {
    static final ProgressBarEventUIStream_Factory INSTANCE = new ProgressBarEventUIStream_Factory();
  }
}
