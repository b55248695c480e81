/*
 * Dagger factory that supplies the brand shop's set of pairs, each linking a CommonViewType to the
 * CommonViewHolderFactory that builds its list rows. The set comes from the module companion
 * through Preconditions.d on every request, and this class holds no fields of its own.
 */
package com.telvilia.mobile.domain.brandshop;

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
public final class BrandshopSingletonModule_Companion_ProvideBrandShopCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
    /**
     * Hands the work to the static method, so Dagger's get() and a direct static call give the
     * same set.
     */
    @Override
    public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
        return provideBrandShopCommonViewHolderFactorySet();
    }

    /**
     * The wildcard lets a single set hold factories for different CommonListEntity subtypes, each
     * keyed by its view type.
     */
    public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideBrandShopCommonViewHolderFactorySet() {
        return Preconditions.d(BrandshopSingletonModule.Companion.provideBrandShopCommonViewHolderFactorySet());
    }

    /**
     * Holder idiom: the JVM runs this initialiser only on first access to InstanceHolder, and runs
     * it only once.
     */
    private static final class InstanceHolder {
        static final BrandshopSingletonModule_Companion_ProvideBrandShopCommonViewHolderFactorySetFactory INSTANCE = new BrandshopSingletonModule_Companion_ProvideBrandShopCommonViewHolderFactorySetFactory();
    }
}
