/*
 * Dagger factory for HandleBarImpl, which needs no dependencies. Both get and newInstance call the
 * no-argument constructor, so each request yields a new HandleBarImpl.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.deeplink;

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
    "KotlinInternalInJava",
    "cast"
})
public final class HandleBarImpl_Factory implements Factory<HandleBarImpl> {
  @Override
  public HandleBarImpl get() {
    return newInstance();
  }

  public static HandleBarImpl newInstance() {
    return new HandleBarImpl();
  }

  // Holder idiom: the single factory instance is created only when this nested class is first
  // accessed.
  private static final class InstanceHolder {
    static final HandleBarImpl_Factory INSTANCE = new HandleBarImpl_Factory();
  }
}
