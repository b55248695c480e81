/*
 * Hands the dependency graph the companion object's set of pairs, each mapping a common view type
 * to the factory that builds its view holder. The companion is asked anew each time.
 */
package com.telvilia.mobile.domain.sdp.di.module;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SdpSingletonModule_Companion_ProvideSdpCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get(
      ) {
    return provideSdpCommonViewHolderFactorySet();
  }

  // This static entry lets callers obtain the set without a factory instance. The companion's
  // result passes through Preconditions.d before it is returned.
  public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideSdpCommonViewHolderFactorySet(
      ) {
    return Preconditions.d(SdpSingletonModule.Companion.provideSdpCommonViewHolderFactorySet());
  }

  // The holder idiom defers creating the one shared instance until this nested class is first
  // touched.
  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideSdpCommonViewHolderFactorySetFactory INSTANCE = new SdpSingletonModule_Companion_ProvideSdpCommonViewHolderFactorySetFactory();
  }
}
