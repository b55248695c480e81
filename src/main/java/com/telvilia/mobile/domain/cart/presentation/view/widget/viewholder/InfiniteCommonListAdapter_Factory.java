/*
 * Builds InfiniteCommonListAdapter objects for the Dagger graph from three providers: a
 * crash-reporting wrapper, a view type store and a view holder factory manager. get() reads each
 * provider once and hands the results to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfiniteCommonListAdapter_Factory implements Factory<InfiniteCommonListAdapter> {
  private Provider<CrashlyticsWrapper> wrapperProvider;

  private Provider<CommonViewTypeStore> storeProvider;

  private Provider<DynamicCommonVHFactoryManager> managerProvider;

  @Override
  public InfiniteCommonListAdapter get() {
    return newInstance(wrapperProvider.get(), storeProvider.get(), managerProvider.get());
  }

  /**
   * Static path for building the adapter directly from ready-made dependencies, without providers.
   */
  public static InfiniteCommonListAdapter newInstance(CrashlyticsWrapper wrapper,
      CommonViewTypeStore store, DynamicCommonVHFactoryManager manager) {
    return new InfiniteCommonListAdapter(wrapper, store, manager);
  }
}
