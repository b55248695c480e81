/*
 * Dagger factory for DefaultGenerativeModelProvider, which needs no dependencies; get() builds a
 * new provider on every call, and InstanceHolder defers creating the shared factory object until
 * that nested class is first used.
 */
package com.telvilia.mobile.common.util.genai;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultGenerativeModelProvider_Factory implements Factory<DefaultGenerativeModelProvider> {
  @Override
  public DefaultGenerativeModelProvider get() {
    return newInstance();
  }

  public static DefaultGenerativeModelProvider newInstance() {
    return new DefaultGenerativeModelProvider();
  }

  private static final class InstanceHolder {
    static final DefaultGenerativeModelProvider_Factory INSTANCE = new DefaultGenerativeModelProvider_Factory();
  }
}
