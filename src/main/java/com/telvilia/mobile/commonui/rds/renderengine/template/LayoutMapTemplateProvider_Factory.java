/*
 * Dagger factory that assembles a LayoutMapTemplateProvider from five dependencies. get resolves
 * each provider field when it is called and hands the results to newInstance. newInstance passes
 * them to the constructor in a fixed order: configuration store, layout-map repository,
 * Crashlytics wrapper, the U layout-map store, then the U repository.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template;

import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore;
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.repository.UDefaultLayoutMapRepository;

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

public final class LayoutMapTemplateProvider_Factory implements Factory<LayoutMapTemplateProvider> {

  private Provider<LayoutMapConfigurationStore> configStoreProvider;

  private Provider<DefaultLayoutMapRepository> repositoryProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  private Provider<ULayoutMapConfigurationStore> layoutStoreProvider;

  private Provider<UDefaultLayoutMapRepository> uRepositoryProvider;

  @Override

  public LayoutMapTemplateProvider get() {

    // Each provider is asked on every get call, so whether dependencies are shared between built
    // instances depends on how each provider is scoped.
    return newInstance(configStoreProvider.get(), repositoryProvider.get(), wrapperProvider.get(), layoutStoreProvider.get(), uRepositoryProvider.get());

  }

  // Can also be called directly with explicit dependencies. The parameter order must stay aligned
  // with the constructor, since each argument is forwarded in position.
  public static LayoutMapTemplateProvider newInstance(

      LayoutMapConfigurationStore configStore, DefaultLayoutMapRepository repository, CrashlyticsWrapper wrapper, ULayoutMapConfigurationStore layoutStore, UDefaultLayoutMapRepository uRepository) {

    return new LayoutMapTemplateProvider(

        configStore,

        repository,

        wrapper,

        layoutStore,

        uRepository);

  }

}
