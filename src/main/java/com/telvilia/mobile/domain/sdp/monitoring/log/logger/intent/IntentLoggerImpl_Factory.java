/*
 * Dagger factory that builds IntentLoggerImpl, which needs no dependencies. Both get and
 * newInstance create a new instance on every call, so this factory caches nothing itself.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger.intent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntentLoggerImpl_Factory implements Factory<IntentLoggerImpl> {
  @Override
  public IntentLoggerImpl get() {
    return newInstance();
  }

  // Static entry point that generated components call directly instead of going through get. It
  // takes no arguments because the constructor takes none.
  public static IntentLoggerImpl newInstance() {
    return new IntentLoggerImpl();
  }

  private static final class InstanceHolder {
    static final IntentLoggerImpl_Factory INSTANCE = new IntentLoggerImpl_Factory();
  }
}
