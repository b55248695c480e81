/*
 * Supplies the set of view holder factories used by the search common list, each paired with the
 * CommonViewType it serves. get draws the layout map store, the default layout map repository, the
 * Crashlytics wrapper and the Lego DOM config from their providers, in that order. The static
 * proxy then hands all four to the companion module method and returns its set after
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.template.LegoDOMConfig;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import kotlin.Pair;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideSearchCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  private Provider<LayoutMapConfigurationStore> storeProvider;

  private Provider<DefaultLayoutMapRepository> repositoryProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  private Provider<LegoDOMConfig> configProvider;

  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
    return proxyProvideSearchCommonViewHolderFactorySet(storeProvider.get(), repositoryProvider.get(), wrapperProvider.get(), configProvider.get());
  }

  /**
   * This method is declared with a raw Set, so its own callers get no compile-time element type.
   * get relies on an unchecked conversion back to the Set of CommonViewType and view holder
   * factory pairs.
   */
  public static Set proxyProvideSearchCommonViewHolderFactorySet(LayoutMapConfigurationStore store,
      DefaultLayoutMapRepository repository, CrashlyticsWrapper wrapper, LegoDOMConfig config) {
    return Preconditions.d(SearchSingletonModule.Companion.provideSearchCommonViewHolderFactorySet(store, repository, wrapper, config));
  }
}
