/*
 * Creates EasyLoginNudgeLoggerImpl through its no-argument constructor.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginNudgeLoggerImpl_Factory implements Factory<EasyLoginNudgeLoggerImpl> {
  @Override
  public EasyLoginNudgeLoggerImpl get() {
    // Returns a new logger on every call; this factory stores nothing.
    return newInstance();
  }

  public static EasyLoginNudgeLoggerImpl newInstance() {
    return new EasyLoginNudgeLoggerImpl();
  }

  /**
   * Holder-class idiom: INSTANCE is built only when this nested class is first touched, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final EasyLoginNudgeLoggerImpl_Factory INSTANCE = new EasyLoginNudgeLoggerImpl_Factory();
  }
}
