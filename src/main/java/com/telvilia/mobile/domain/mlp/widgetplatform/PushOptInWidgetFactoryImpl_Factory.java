/*
 * Dagger factory that builds a PushOptInWidgetFactoryImpl from a CommonGsonProvider. get pulls the
 * dependency from its provider, while the static newInstance lets code that already holds a
 * CommonGsonProvider construct the object directly.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushOptInWidgetFactoryImpl_Factory implements Factory<PushOptInWidgetFactoryImpl> {
  private Provider<CommonGsonProvider> commonGsonProvider;

  @Override
  public PushOptInWidgetFactoryImpl get() {
    // Each call asks the provider afresh and constructs a new instance; this method keeps no
    // cached object.
    return newInstance(commonGsonProvider.get());
  }

  public static PushOptInWidgetFactoryImpl newInstance(CommonGsonProvider commonGsonProvider) {
    return new PushOptInWidgetFactoryImpl(commonGsonProvider);
  }
}
