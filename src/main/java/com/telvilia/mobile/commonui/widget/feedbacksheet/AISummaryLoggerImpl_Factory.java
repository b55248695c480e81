/*
 * Dagger factory that builds AISummaryLoggerImpl through its no-argument constructor, so get
 * returns a new instance on each call.
 */
package com.telvilia.mobile.commonui.widget.feedbacksheet;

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
public final class AISummaryLoggerImpl_Factory implements Factory<AISummaryLoggerImpl> {
  @Override
  public AISummaryLoggerImpl get() {
    return newInstance();
  }

  public static AISummaryLoggerImpl newInstance() {
    return new AISummaryLoggerImpl();
  }

  // The holder class yields one shared factory instance, created the first time the holder is
  // accessed.
  private static final class InstanceHolder {
    static final AISummaryLoggerImpl_Factory INSTANCE = new AISummaryLoggerImpl_Factory();
  }
}
