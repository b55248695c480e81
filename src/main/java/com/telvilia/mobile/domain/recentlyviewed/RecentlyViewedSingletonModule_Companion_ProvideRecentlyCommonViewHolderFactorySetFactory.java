/*
 * A Dagger factory for the companion's set of view-type and view-holder-factory pairs. get()
 * delegates to the static provideRecentlyCommonViewHolderFactorySet(), which calls the companion
 * method and passes its result through Preconditions.d before returning it.
 */
package com.telvilia.mobile.domain.recentlyviewed;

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

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RecentlyViewedSingletonModule_Companion_ProvideRecentlyCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
    return provideRecentlyCommonViewHolderFactorySet();
  }

  /**
   * Each call goes through recentlyCommonViewHolderFactorySet(), which creates a new
   * RecentlyCommonViewHolderFactorySet and returns the result of its create(). Each pair in that
   * result links a CommonViewType to a CommonViewHolderFactory.
   */
  public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideRecentlyCommonViewHolderFactorySet(
      ) {
    return Preconditions.d(RecentlyViewedSingletonModule.Companion.recentlyCommonViewHolderFactorySet());
  }

  /**
   * Holder idiom: INSTANCE is created only when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final RecentlyViewedSingletonModule_Companion_ProvideRecentlyCommonViewHolderFactorySetFactory INSTANCE = new RecentlyViewedSingletonModule_Companion_ProvideRecentlyCommonViewHolderFactorySetFactory();
  }
}
