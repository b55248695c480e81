/*
 * Generated factory for the set of pairs of CommonViewType and CommonViewHolderFactory produced by
 * SellerCommonViewHolderFactorySet. The provide method calls the companion's
 * createCommonViewHolderFactorySet, which creates a new SellerCommonViewHolderFactorySet on each
 * call, and passes the set through Preconditions.d.
 */
package com.telvilia.mobile.domain.seller.module;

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
@ScopeMetadata
@DaggerGenerated
public final class SellerBindModule_Companion_ProvideSellerCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
    @Override
    public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
        return provideSellerCommonViewHolderFactorySet();
    }

    /**
     * The provide method's name differs from the companion method it calls, so renaming either
     * side must keep this call in step.
     */
    public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideSellerCommonViewHolderFactorySet() {
        return Preconditions.d(SellerBindModule.companion.createCommonViewHolderFactorySet());
    }

    /**
     * Holder idiom: INSTANCE is created on first access to this nested class.
     */
    private static final class InstanceHolder {
        static final SellerBindModule_Companion_ProvideSellerCommonViewHolderFactorySetFactory INSTANCE = new SellerBindModule_Companion_ProvideSellerCommonViewHolderFactorySetFactory();
    }
}
