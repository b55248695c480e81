/*
 * Dagger factory for the resource wrapper. get takes a Context from contextProvider, which the
 * qualifier metadata marks as the application context, and passes it to newInstance, so each call
 * creates a new wrapper.
 */
package com.telvilia.mobile.commonui.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ResourceWrapperImpl_Factory implements Factory<ResourceWrapperImpl> {
  private Provider<Context> contextProvider;

  @Override
  public ResourceWrapperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceWrapperImpl newInstance(Context context) {
    return new ResourceWrapperImpl(context);
  }
}
