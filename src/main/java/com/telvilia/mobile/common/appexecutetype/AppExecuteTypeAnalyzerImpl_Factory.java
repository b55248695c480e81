/*
 * Dagger factory for AppExecuteTypeAnalyzerImpl, which has no dependencies and no scope, so each
 * get call builds a new object through newInstance. InstanceHolder keeps one shared factory,
 * created when the holder class is first used.
 */
package com.telvilia.mobile.common.appexecutetype;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppExecuteTypeAnalyzerImpl_Factory implements Factory<AppExecuteTypeAnalyzerImpl> {
  @Override
  public AppExecuteTypeAnalyzerImpl get() {
    return newInstance();
  }

  public static AppExecuteTypeAnalyzerImpl newInstance() {
    return new AppExecuteTypeAnalyzerImpl();
  }

  private static final class InstanceHolder {
    static final AppExecuteTypeAnalyzerImpl_Factory INSTANCE = new AppExecuteTypeAnalyzerImpl_Factory();
  }
}
