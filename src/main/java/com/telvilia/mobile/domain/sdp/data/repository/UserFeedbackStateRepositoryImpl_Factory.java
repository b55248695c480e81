/*
 * Creates UserFeedbackStateRepositoryImpl objects that need no dependencies. get() forwards
 * straight to the no-argument constructor, so each call yields a new instance.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserFeedbackStateRepositoryImpl_Factory implements Factory<UserFeedbackStateRepositoryImpl> {
  @Override
  public UserFeedbackStateRepositoryImpl get() {
    return newInstance();
  }

  public static UserFeedbackStateRepositoryImpl newInstance() {
    return new UserFeedbackStateRepositoryImpl();
  }

  /**
   * Lazy holder: the JVM builds this single factory INSTANCE only when the nested class is first
   * used.
   */
  private static final class InstanceHolder {
    static final UserFeedbackStateRepositoryImpl_Factory INSTANCE = new UserFeedbackStateRepositoryImpl_Factory();
  }
}
