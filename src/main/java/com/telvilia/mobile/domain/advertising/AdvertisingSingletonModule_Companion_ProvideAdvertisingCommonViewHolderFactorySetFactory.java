/*
 * Dagger factory with no dependencies that returns the advertising set of pairs from the companion
 * module, each pair linking a CommonViewType to a CommonViewHolderFactory for some
 * CommonListEntity subtype.
 */
package com.telvilia.mobile.domain.advertising;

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
public final class AdvertisingSingletonModule_Companion_ProvideAdvertisingCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
    @Override
    public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
        return provideAdvertisingCommonViewHolderFactorySet();
    }

    /**
     * The wildcard lets one set hold factories for different entity subtypes, so a reader of a
     * pair only knows its factory handles some kind of CommonListEntity.
     */
    public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideAdvertisingCommonViewHolderFactorySet() {
        return (Set) Preconditions.d(AdvertisingSingletonModule.Companion.provideAdvertisingCommonViewHolderFactorySet());
    }

    /**
     * Holds one shared factory, created on first access to this class.
     */
    private static final class InstanceHolder {
        static final AdvertisingSingletonModule_Companion_ProvideAdvertisingCommonViewHolderFactorySetFactory INSTANCE = new AdvertisingSingletonModule_Companion_ProvideAdvertisingCommonViewHolderFactorySetFactory();
    }
}
