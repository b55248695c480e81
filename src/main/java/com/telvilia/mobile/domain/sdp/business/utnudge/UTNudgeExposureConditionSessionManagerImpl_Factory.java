/*
 * Creates session manager instances, which need no dependencies; get() simply forwards to
 * newInstance(), which builds a fresh object on every call.
 */
package com.telvilia.mobile.domain.sdp.business.utnudge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded here, so nothing in this factory caches or reuses a created session
 * manager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UTNudgeExposureConditionSessionManagerImpl_Factory implements Factory<UTNudgeExposureConditionSessionManagerImpl> {
  @Override
  public UTNudgeExposureConditionSessionManagerImpl get() {
    return newInstance();
  }

  public static UTNudgeExposureConditionSessionManagerImpl newInstance() {
    return new UTNudgeExposureConditionSessionManagerImpl();
  }

  private static final class InstanceHolder {
    static final UTNudgeExposureConditionSessionManagerImpl_Factory INSTANCE = new UTNudgeExposureConditionSessionManagerImpl_Factory();
  }
}
