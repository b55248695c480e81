/*
 * Creates GetFilterGroupCountIfFoldedUseCaseImpl instances for Dagger: get() takes a
 * FilterGroupItemRepository from its provider and forwards it through newInstance to the
 * constructor.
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
public final class GetFilterGroupCountIfFoldedUseCaseImpl_Factory implements Factory<GetFilterGroupCountIfFoldedUseCaseImpl> {

     /**
      * The sole source of the repository, queried on each get().
      */
     private  Provider<FilterGroupItemRepository>  filterGroupItemRepositoryProvider ;

    
public static GetFilterGroupCountIfFoldedUseCaseImpl newInstance (FilterGroupItemRepository filterGroupItemRepository) {
         return new GetFilterGroupCountIfFoldedUseCaseImpl (filterGroupItemRepository);
    }

    @Override
    public GetFilterGroupCountIfFoldedUseCaseImpl get() {
         // There is no caching here, so two calls give two distinct use case objects.
         return newInstance (filterGroupItemRepositoryProvider . get ());
    }

}
