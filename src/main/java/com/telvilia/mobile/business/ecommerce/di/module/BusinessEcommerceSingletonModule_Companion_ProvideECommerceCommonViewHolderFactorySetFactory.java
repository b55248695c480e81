/*
 * Dagger factory for the set pairing each common view type with its view-holder factory. Both get
 * and the static method end in the companion's provideECommerceCommonViewHolderFactorySet, whose
 * result is passed through Preconditions.d before it is returned.
 */
package com.telvilia.mobile.business.ecommerce.di.module;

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
public final class BusinessEcommerceSingletonModule_Companion_ProvideECommerceCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  /**
   * No instance is kept, so each get calls the companion method again.
   */
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
    return provideECommerceCommonViewHolderFactorySet();
  }

  public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideECommerceCommonViewHolderFactorySet(
      ) {
    return Preconditions.d(BusinessEcommerceSingletonModule.Companion.provideECommerceCommonViewHolderFactorySet());
  }

  /**
   * Holds one shared factory instance; by JVM class-initialization rules it is created only when
   * InstanceHolder is first used.
   */
  private static final class InstanceHolder {
    private static final BusinessEcommerceSingletonModule_Companion_ProvideECommerceCommonViewHolderFactorySetFactory INSTANCE = new BusinessEcommerceSingletonModule_Companion_ProvideECommerceCommonViewHolderFactorySetFactory();
  }
}
