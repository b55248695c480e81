/*
 * Supplies the CoroutineDispatcher registered under the IODispatcher qualifier by calling
 * CommonSingletonModule.Companion.provideIODispatcher, which takes no arguments. get() and the
 * static method give the same result.
 */
package com.telvilia.mobile.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The binding is unscoped, so this factory does not hold onto the dispatcher. The qualifier keeps
 * it apart from other CoroutineDispatcher bindings, such as the UiDispatcher one.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static CoroutineDispatcher provideIODispatcher() {
    return Preconditions.d(CommonSingletonModule.Companion.provideIODispatcher());
  }

  /**
   * Holder idiom: INSTANCE is built the first time InstanceHolder is accessed.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideIODispatcherFactory INSTANCE = new CommonSingletonModule_Companion_ProvideIODispatcherFactory();
  }
}
