/*
 * Supplies a set of pairs, each holding a CommonViewType and a CommonViewHolderFactory, for home's
 * common list, and takes no inputs. get() forwards to the static method, which asks the Companion
 * of HomeSingletonModule for the set and passes it through Preconditions.d.
 */
package com.telvilia.mobile.domain.home.di.module;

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
public final class HomeSingletonModule_Companion_ProvideHomeCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  /**
   * No scope is recorded, so the module method runs again on every call.
   */
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get(
      ) {
    return provideHomeCommonViewHolderFactorySet();
  }

  public static Set provideHomeCommonViewHolderFactorySet() {
    return Preconditions.d(HomeSingletonModule.Companion.provideHomeCommonViewHolderFactorySet());
  }

  private static final class InstanceHolder {
    static final HomeSingletonModule_Companion_ProvideHomeCommonViewHolderFactorySetFactory INSTANCE = new HomeSingletonModule_Companion_ProvideHomeCommonViewHolderFactorySetFactory();
  }
}
