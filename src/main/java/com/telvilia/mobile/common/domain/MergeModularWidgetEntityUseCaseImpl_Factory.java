/*
 * Creates MergeModularWidgetEntityUseCaseImpl objects that need no dependencies, so get simply
 * calls newInstance and each call returns a new object.
 */
package com.telvilia.mobile.common.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MergeModularWidgetEntityUseCaseImpl_Factory implements Factory<MergeModularWidgetEntityUseCaseImpl> {
  @Override
  public MergeModularWidgetEntityUseCaseImpl get() {
    return newInstance();
  }

  public static MergeModularWidgetEntityUseCaseImpl newInstance() {
    return new MergeModularWidgetEntityUseCaseImpl();
  }

  /**
   * Holder-class idiom: the JVM builds INSTANCE only when InstanceHolder is first touched, giving
   * a single lazily created factory shared by all readers.
   */
  private static final class InstanceHolder {
    static final MergeModularWidgetEntityUseCaseImpl_Factory INSTANCE = new MergeModularWidgetEntityUseCaseImpl_Factory();
  }
}
