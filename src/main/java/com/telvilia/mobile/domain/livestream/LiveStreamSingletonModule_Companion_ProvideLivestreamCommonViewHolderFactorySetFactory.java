/*
 * Supplies the set of view holder factories that the live stream feature contributes to common
 * lists. Each Pair ties a CommonViewType to the CommonViewHolderFactory that builds holders for
 * entities of some CommonListEntity subtype. Both get() and the static method fetch this set from
 * LiveStreamSingletonModule's companion and pass it through Preconditions.d.
 */
package com.telvilia.mobile.domain.livestream;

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
public final class LiveStreamSingletonModule_Companion_ProvideLivestreamCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  /**
   * Returns whatever set the companion builds on this call and keeps no copy, so nothing is shared
   * between calls here.
   */
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
    return provideLivestreamCommonViewHolderFactorySet();
  }

  public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideLivestreamCommonViewHolderFactorySet() {
    return Preconditions.d(LiveStreamSingletonModule.Companion.provideLivestreamCommonViewHolderFactorySet());
  }

  /**
   * INSTANCE is built when the holder class is first initialized, which the JVM does once, giving
   * a lazily created single factory.
   */
  private static final class InstanceHolder {
    static final LiveStreamSingletonModule_Companion_ProvideLivestreamCommonViewHolderFactorySetFactory INSTANCE = new LiveStreamSingletonModule_Companion_ProvideLivestreamCommonViewHolderFactorySetFactory();
  }
}
