/*
 * Supplies a set of pairs, each pairing a CommonViewType with a CommonViewHolderFactory for some
 * CommonListEntity subtype, taken from
 * PlpSingletonModule.Companion.provideCommonViewHolderFactorySet. The class keeps no fields, and
 * get and the static method form one path.
 */
package com.telvilia.mobile.domain.plp.di.module;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvidePlpCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  /**
   * Because get only delegates, the set's contents are decided entirely by the companion. That
   * includes whether two pairs share the same CommonViewType with different factories.
   */
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
    return provideCommonViewHolderFactorySet();
  }

  /**
   * The wildcard in the pair type lets one set hold factories for different CommonListEntity
   * subtypes side by side.
   */
  public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideCommonViewHolderFactorySet() {
    return Preconditions.d(PlpSingletonModule.Companion.provideCommonViewHolderFactorySet());
  }

  private static final class InstanceHolder {
    private static final PlpSingletonModule_Companion_ProvidePlpCommonViewHolderFactorySetFactory INSTANCE = new PlpSingletonModule_Companion_ProvidePlpCommonViewHolderFactorySetFactory();
  }
}
