/*
 * Dagger factory for the set that pairs each CommonViewType with the CommonViewHolderFactory
 * handling it, as produced by WishSingletonModule.Companion. It needs no dependencies and records
 * no scope, so get forwards to the static method, and through it to the module, on every call.
 */
package com.telvilia.mobile.domain.wish.di;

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
public final class WishSingletonModule_Companion_ProvideWishCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
    return provideWishCommonViewHolderFactorySet();
  }

  /**
   * The wildcard element type lets one set hold view holder factories for different
   * CommonListEntity subtypes.
   */
  public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideWishCommonViewHolderFactorySet(
      ) {
    return Preconditions.d(WishSingletonModule.Companion.provideWishCommonViewHolderFactorySet());
  }

  /**
   * Holds a single shared factory instance, created when this holder is first initialized.
   */
  private static final class InstanceHolder {
    static final WishSingletonModule_Companion_ProvideWishCommonViewHolderFactorySetFactory INSTANCE = new WishSingletonModule_Companion_ProvideWishCommonViewHolderFactorySetFactory();
  }
}
