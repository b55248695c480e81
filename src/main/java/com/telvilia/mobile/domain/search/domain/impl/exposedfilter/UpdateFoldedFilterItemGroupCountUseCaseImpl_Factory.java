/*
 * Builds UpdateFoldedFilterItemGroupCountUseCaseImpl for Dagger by taking a
 * FilterGroupItemRepository from its provider in get() and passing it through newInstance to the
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
public final class UpdateFoldedFilterItemGroupCountUseCaseImpl_Factory implements Factory<UpdateFoldedFilterItemGroupCountUseCaseImpl> {

     /**
      * The single dependency, consulted again on each get().
      */
     private  Provider<FilterGroupItemRepository>  filterGroupItemRepositoryProvider ;

    
/**
 * Usable directly when the caller already holds the repository.
 */
public static UpdateFoldedFilterItemGroupCountUseCaseImpl newInstance (FilterGroupItemRepository filterGroupItemRepository) {
         return new UpdateFoldedFilterItemGroupCountUseCaseImpl (filterGroupItemRepository);
    }

    @Override
    public UpdateFoldedFilterItemGroupCountUseCaseImpl get() {
         // Each call yields a new use case object.
         return newInstance (filterGroupItemRepositoryProvider . get ());
    }

}
