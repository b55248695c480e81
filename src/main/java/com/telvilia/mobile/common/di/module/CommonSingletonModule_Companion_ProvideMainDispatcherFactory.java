/*
 * Supplies the CoroutineDispatcher registered under the UiDispatcher qualifier by calling
 * CommonSingletonModule.Companion.provideMainDispatcher, which takes no arguments. get() simply
 * forwards to the static method.
 */
package com.telvilia.mobile.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The binding is unscoped. The UiDispatcher qualifier separates this dispatcher from the
 * IODispatcher binding of the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.UiDispatcher")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher();
  }

  public static CoroutineDispatcher provideMainDispatcher() {
    // The module's dispatcher goes through Preconditions.d before it is returned.
    return Preconditions.d(CommonSingletonModule.Companion.provideMainDispatcher());
  }

  /**
   * The shared factory is created lazily through the holder class.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideMainDispatcherFactory INSTANCE = new CommonSingletonModule_Companion_ProvideMainDispatcherFactory();
  }
}
