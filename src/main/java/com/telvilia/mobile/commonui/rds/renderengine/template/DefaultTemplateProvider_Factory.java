/*
 * Dagger factory for DefaultTemplateProvider, which has no dependencies. get delegates to
 * newInstance, which builds a new provider on each call.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata

@QualifierMetadata

@DaggerGenerated

@SuppressWarnings({
    "unchecked",

    "rawtypes"

})

public final class DefaultTemplateProvider_Factory implements Factory<DefaultTemplateProvider> {

  @Override

  public DefaultTemplateProvider get() {

    return newInstance();

  }

  public static DefaultTemplateProvider newInstance() {

    return new DefaultTemplateProvider();

  }

  // The nested holder class is initialized only when INSTANCE is first read, so the shared factory
  // is created lazily.
  private static final class InstanceHolder {

    static final DefaultTemplateProvider_Factory INSTANCE = new DefaultTemplateProvider_Factory();

  }

}
