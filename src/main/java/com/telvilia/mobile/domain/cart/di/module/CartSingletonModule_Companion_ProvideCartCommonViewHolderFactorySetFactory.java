/*
 * Provides a set of pairs, each joining a CommonViewType with a CommonViewHolderFactory, taken
 * from CartSingletonModule.Companion. get() and the static provideCartCommonViewHolderFactorySet
 * return the same result, so callers without a factory instance can use the static method.
 */
package com.telvilia.mobile.domain.cart.di.module;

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
@ScopeMetadata
@QualifierMetadata
public final class CartSingletonModule_Companion_ProvideCartCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {

    /**
     * The holder class is initialized only when INSTANCE is first read. The single stateless
     * factory is therefore created lazily, and the JVM's class initialization makes that creation
     * thread-safe.
     */
    private static final class InstanceHolder {
        static final CartSingletonModule_Companion_ProvideCartCommonViewHolderFactorySetFactory INSTANCE = new CartSingletonModule_Companion_ProvideCartCommonViewHolderFactorySetFactory();
    }

    @Override
    public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
        return provideCartCommonViewHolderFactorySet();
    }

    public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideCartCommonViewHolderFactorySet() {
        // A raw cast restores the nested generic type after Preconditions.d. The cast is
        // unchecked, so an element of the wrong type would fail only where it is used.
        return (Set) Preconditions.d(CartSingletonModule.Companion.provideCartCommonViewHolderFactorySet());
    }
}
