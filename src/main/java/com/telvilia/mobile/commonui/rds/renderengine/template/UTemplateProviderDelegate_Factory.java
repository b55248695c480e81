/*
 * Dagger factory for UTemplateProviderDelegate. get takes one instance from each of its two
 * provider fields and passes them to newInstance, which hands the LayoutMapTemplateProvider first
 * and the DefaultTemplateProvider second to the constructor.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata

@QualifierMetadata

@DaggerGenerated

@SuppressWarnings({
    "unchecked",

    "rawtypes"

})

public final class UTemplateProviderDelegate_Factory implements Factory<UTemplateProviderDelegate> {

  private Provider<LayoutMapTemplateProvider> layoutMapProvider;

  private Provider<DefaultTemplateProvider> defaultProvider;

  @Override

  public UTemplateProviderDelegate get() {

    return newInstance(layoutMapProvider.get(), defaultProvider.get());

  }

  public static UTemplateProviderDelegate newInstance(

      LayoutMapTemplateProvider layoutMapProvider, DefaultTemplateProvider defaultProvider) {

    return new UTemplateProviderDelegate(

        layoutMapProvider,

        defaultProvider);

  }

}
