/*
 * Supplies PasskeyRemoteIntentBuilderImpl objects to Dagger through the Factory interface. get()
 * delegates to the static newInstance(), which calls the no-argument constructor on every call, so
 * each request receives a new, unshared instance.
 */
package com.telvilia.mobile.platform.member.passkey.navigation;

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
public final class PasskeyRemoteIntentBuilderImpl_Factory implements Factory<PasskeyRemoteIntentBuilderImpl> {
  @Override
  public PasskeyRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static PasskeyRemoteIntentBuilderImpl newInstance() {
    return new PasskeyRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final PasskeyRemoteIntentBuilderImpl_Factory INSTANCE = new PasskeyRemoteIntentBuilderImpl_Factory();
  }
}
