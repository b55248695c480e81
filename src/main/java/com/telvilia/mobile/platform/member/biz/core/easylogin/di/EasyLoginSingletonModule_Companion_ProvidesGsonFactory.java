/*
 * Supplies the Gson held by Member to the component, failing on null.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so the binding is unscoped and each get() calls
 * Member.INSTANCE.getGson() again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginSingletonModule_Companion_ProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  /**
   * A null Gson from Member throws here before any consumer sees it.
   */
  public static Gson providesGson() {
    return Preconditions.checkNotNullFromProvides(EasyLoginSingletonModule.COMPANION.providesGson());
  }

  private static final class InstanceHolder {
    static final EasyLoginSingletonModule_Companion_ProvidesGsonFactory INSTANCE = new EasyLoginSingletonModule_Companion_ProvidesGsonFactory();
  }
}
