/*
 * Builds TWMemberInitializerImpl for Dagger with no inputs and returns a new object per call. The
 * singleton scope on the TW map entry limits Dagger to calling it at most once through that
 * binding.
 */
package com.telvilia.mobile.disparity.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TWMemberInitializerImpl_Factory implements Factory<TWMemberInitializerImpl> {
  @Override
  public TWMemberInitializerImpl get() {
    return newInstance();
  }

  public static TWMemberInitializerImpl newInstance() {
    return new TWMemberInitializerImpl();
  }

  private static final class InstanceHolder {
    static final TWMemberInitializerImpl_Factory INSTANCE = new TWMemberInitializerImpl_Factory();
  }
}
