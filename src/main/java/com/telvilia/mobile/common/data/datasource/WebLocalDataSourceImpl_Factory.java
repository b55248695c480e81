/*
 * Dagger Factory for WebLocalDataSourceImpl, which takes no constructor arguments. get() delegates
 * to newInstance, and each call creates a new object. A value set on one instance cannot be
 * consumed through another.
 */
package com.telvilia.mobile.common.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebLocalDataSourceImpl_Factory implements Factory<WebLocalDataSourceImpl> {
  @Override
  public WebLocalDataSourceImpl get() {
    return newInstance();
  }

  public static WebLocalDataSourceImpl newInstance() {
    return new WebLocalDataSourceImpl();
  }

  private static final class InstanceHolder {
    static final WebLocalDataSourceImpl_Factory INSTANCE = new WebLocalDataSourceImpl_Factory();
  }
}
