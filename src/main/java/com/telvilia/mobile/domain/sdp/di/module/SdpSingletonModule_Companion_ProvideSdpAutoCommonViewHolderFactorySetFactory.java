/*
 * Supplies the dependency graph with the set of view type and view-holder factory pairs built by
 * the module's companion object. It asks the companion again on every request instead of keeping a
 * copy.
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
public final class SdpSingletonModule_Companion_ProvideSdpAutoCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get(
      ) {
    // Delegates to the static method so the instance path and the static path hand out the same
    // result. Nothing is cached, so each call asks the companion again.
    return provideSdpAutoCommonViewHolderFactorySet();
  }

  public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideSdpAutoCommonViewHolderFactorySet(
      ) {
    return Preconditions.d(SdpSingletonModule.Companion.provideSdpAutoCommonViewHolderFactorySet());
  }

  // Java initializes this holder, and so builds its single instance, only when the holder class is
  // first used.
  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideSdpAutoCommonViewHolderFactorySetFactory INSTANCE = new SdpSingletonModule_Companion_ProvideSdpAutoCommonViewHolderFactorySetFactory();
  }
}
