/*
 * Generated Dagger factory that provides a set of pairs, each linking a CommonViewType to the view
 * holder factory for entities of that type. The pairs come from the Fbi module's companion. Both
 * get and the static method route through Preconditions.d and need no injected inputs. Because of
 * that, one shared factory instance, created lazily in InstanceHolder, serves every request.
 */
package com.telvilia.mobile.domain.fbi;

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
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class FbiSingletonModule_Companion_ProvideFbiCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
    return provideFbiCommonViewHolderFactorySet();
  }

  // Each call reaches the companion, which constructs a new FbiCommonViewHolderFactorySet before
  // reading its factories.
  public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideFbiCommonViewHolderFactorySet() {
    return Preconditions.d(FbiSingletonModule.Companion.getFbiCommonViewHolderFactorySet());
  }

  // Created on first access to this holder class, following JVM class-initialization rules.
  private static final class InstanceHolder {
    static final FbiSingletonModule_Companion_ProvideFbiCommonViewHolderFactorySetFactory INSTANCE = new FbiSingletonModule_Companion_ProvideFbiCommonViewHolderFactorySetFactory();
  }
}
