/*
 * Dagger factory for a set of pairs that each link a CommonViewType to a CommonViewHolderFactory,
 * as supplied by MlpModule's companion. The factory keeps no state. get and the static method both
 * return whatever the companion returns after it passes through Preconditions.d, so each call asks
 * the companion again and no set is cached here.
 */
package com.telvilia.mobile.domain.mlp;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import kotlin.Pair;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MlpModule_Companion_ProvideMlpCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
    return provideMlpCommonViewHolderFactorySet();
  }

  public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideMlpCommonViewHolderFactorySet(
      ) {
    return Preconditions.d(MlpModule.Companion.provideMlpCommonViewHolderFactorySet());
  }

  // The shared instance is created only when this nested class is first loaded.
  private static final class InstanceHolder {
    static final MlpModule_Companion_ProvideMlpCommonViewHolderFactorySetFactory INSTANCE = new MlpModule_Companion_ProvideMlpCommonViewHolderFactorySetFactory();
  }
}
