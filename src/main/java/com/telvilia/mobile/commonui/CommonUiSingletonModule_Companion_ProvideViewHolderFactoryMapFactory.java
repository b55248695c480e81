/*
 * Builds the map from CommonViewType to CommonViewHolderFactory by handing a Set taken from
 * setProvider to the companion's provideViewHolderFactoryMap. Unlike the other factories here it
 * needs an input, so it fetches the set on each get() and keeps no instance holder.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class CommonUiSingletonModule_Companion_ProvideViewHolderFactoryMapFactory implements Factory<Map<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> {
  /**
   * Raw Provider: get() casts what it returns to Set, so the element type is not checked at
   * compile time.
   */
  private Provider setProvider;

  @Override
  public Map<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>> get() {
    return provideViewHolderFactoryMap((Set) setProvider.get());
  }

  /**
   * Takes the set as a parameter, so direct callers supply their own view holder factories; the
   * map the companion builds passes through Preconditions.d.
   */
  @SuppressWarnings("rawtypes")
  public static Map<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>> provideViewHolderFactoryMap(
      Set set) {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideViewHolderFactoryMap(set));
  }
}
