/*
 * Dagger factory that builds a CommonViewTypeManager from a provider of the type-to-holder-factory
 * map.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonViewTypeManager_Factory implements Factory<CommonViewTypeManager> {
  private Provider<Map<CommonViewType, CommonViewHolderFactory<?>>> mapProvider;

  @Override
  public CommonViewTypeManager get() {
    // Each call builds a new global-channel manager, so a second call in the same process throws
    // IllegalStateException from the constructor's once-only check.
    return newInstance(mapProvider.get());
  }

  public static CommonViewTypeManager newInstance(
      Map<CommonViewType, CommonViewHolderFactory<?>> map) {
    return new CommonViewTypeManager(map);
  }
}
