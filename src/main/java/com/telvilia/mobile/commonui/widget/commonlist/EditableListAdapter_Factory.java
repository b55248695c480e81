/*
 * Dagger factory that builds an EditableListAdapter from the same three providers as the common
 * list adapter's factory: the view-type store, the dynamic holder-factory manager and the
 * crash-reporting wrapper.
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
public final class EditableListAdapter_Factory implements Factory<EditableListAdapter> {
  private Provider<CommonViewTypeStore> storeProvider;

  private Provider<DynamicCommonVHFactoryManager> managerProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public EditableListAdapter get() {
    // Reads each provider afresh per call, giving a new adapter every time.
    return newInstance(storeProvider.get(), managerProvider.get(), wrapperProvider.get());
  }

  // Static route that builds the adapter from given dependencies.
  public static EditableListAdapter newInstance(CommonViewTypeStore store,
      DynamicCommonVHFactoryManager manager, CrashlyticsWrapper wrapper) {
    return new EditableListAdapter(store, manager, wrapper);
  }
}
