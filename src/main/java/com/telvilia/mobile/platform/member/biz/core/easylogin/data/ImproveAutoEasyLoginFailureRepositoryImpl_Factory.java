/*
 * Dagger factory for the failure repository, which has no dependencies, so one shared factory
 * object is enough.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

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
public final class ImproveAutoEasyLoginFailureRepositoryImpl_Factory implements Factory<ImproveAutoEasyLoginFailureRepositoryImpl> {
  @Override
  public ImproveAutoEasyLoginFailureRepositoryImpl get() {
    // Returns a new, empty repository on each call, and the factory itself does not keep it.
    return newInstance();
  }

  public static ImproveAutoEasyLoginFailureRepositoryImpl newInstance() {
    return new ImproveAutoEasyLoginFailureRepositoryImpl();
  }

  // Lazy holder: INSTANCE is created once, by JVM class initialization, the first time this nested
  // class is used.
  private static final class InstanceHolder {
    static final ImproveAutoEasyLoginFailureRepositoryImpl_Factory INSTANCE = new ImproveAutoEasyLoginFailureRepositoryImpl_Factory();
  }
}
