/*
 * Dagger factory that builds a CommonListAdapter from three providers: the view-type store, the
 * dynamic holder-factory manager and the crash-reporting wrapper.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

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
public final class CommonListAdapter_Factory implements Factory<CommonListAdapter> {
  private Provider<CommonViewTypeStore> storeProvider;

  private Provider<DynamicCommonVHFactoryManager> managerProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public CommonListAdapter get() {
    // Pulls one value from each provider on every call, so each get() yields a new adapter.
    return newInstance(storeProvider.get(), managerProvider.get(), wrapperProvider.get());
  }

  // Static path that builds the adapter straight from given dependencies, without providers.
  public static CommonListAdapter newInstance(CommonViewTypeStore store,
      DynamicCommonVHFactoryManager manager, CrashlyticsWrapper wrapper) {
    return new CommonListAdapter(store, manager, wrapper);
  }
}
