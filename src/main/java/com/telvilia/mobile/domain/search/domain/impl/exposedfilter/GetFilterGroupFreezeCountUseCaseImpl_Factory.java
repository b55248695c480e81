/*
 * Obtains a FilterGroupItemRepository from its provider in get() and lets newInstance construct a
 * GetFilterGroupFreezeCountUseCaseImpl around it, for Dagger.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter;

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFilterGroupFreezeCountUseCaseImpl_Factory implements Factory<GetFilterGroupFreezeCountUseCaseImpl> {

     private  Provider<FilterGroupItemRepository>  filterGroupItemRepositoryProvider ;

    
/**
 * Static, so it can be called without a factory, for example when the repository is supplied by
 * hand.
 */
public static GetFilterGroupFreezeCountUseCaseImpl newInstance (FilterGroupItemRepository filterGroupItemRepository) {
         return new GetFilterGroupFreezeCountUseCaseImpl (filterGroupItemRepository);
    }

    @Override
    public GetFilterGroupFreezeCountUseCaseImpl get() {
         // A new use case is built on every call.
         return newInstance (filterGroupItemRepositoryProvider . get ());
    }

}
