/*
 * Dagger factory that builds a CommonGsonProviderImpl: get() pulls a LegoWidgetDataTypeManager
 * from the stored provider and hands it to the static newInstance, which calls the constructor
 * directly.
 */
package com.telvilia.mobile.commonui.gsonbuilder;

import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonGsonProviderImpl_Factory implements Factory<CommonGsonProviderImpl> {
  private Provider<LegoWidgetDataTypeManager> legoWidgetDataTypeManagerProvider;

  @Override
  public CommonGsonProviderImpl get() {
    // Asks the provider on every call, and this factory caches nothing.
    return newInstance(legoWidgetDataTypeManagerProvider.get());
  }

  public static CommonGsonProviderImpl newInstance(
      LegoWidgetDataTypeManager legoWidgetDataTypeManager) {
    return new CommonGsonProviderImpl(legoWidgetDataTypeManager);
  }
}
