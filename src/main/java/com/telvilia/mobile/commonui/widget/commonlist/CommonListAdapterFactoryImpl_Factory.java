/*
 * Dagger factory that builds a CommonListAdapterFactoryImpl from the same three kinds of
 * dependency CommonListAdapter's constructor takes: a view type store, the dynamic factory manager
 * and the Crashlytics wrapper. get() reads each provider on every call and passes the values to
 * newInstance, which only calls the constructor.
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
public final class CommonListAdapterFactoryImpl_Factory implements Factory<CommonListAdapterFactoryImpl> {
  private Provider<CommonViewTypeStore> storeProvider;

  private Provider<DynamicCommonVHFactoryManager> managerProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public CommonListAdapterFactoryImpl get() {
    return newInstance(storeProvider.get(), managerProvider.get(), wrapperProvider.get());
  }

  public static CommonListAdapterFactoryImpl newInstance(CommonViewTypeStore store,
      DynamicCommonVHFactoryManager manager, CrashlyticsWrapper wrapper) {
    return new CommonListAdapterFactoryImpl(store, manager, wrapper);
  }
}
