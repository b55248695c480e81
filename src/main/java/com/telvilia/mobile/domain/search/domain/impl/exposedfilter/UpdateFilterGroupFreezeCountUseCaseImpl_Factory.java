/*
 * Takes a FilterGroupItemRepository from its provider in get() and passes it through newInstance
 * to build an UpdateFilterGroupFreezeCountUseCaseImpl for Dagger.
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
public final class UpdateFilterGroupFreezeCountUseCaseImpl_Factory implements Factory<UpdateFilterGroupFreezeCountUseCaseImpl> {

     /**
      * The only input of the use case, read once per get().
      */
     private  Provider<FilterGroupItemRepository>  filterGroupItemRepositoryProvider ;

    
public static UpdateFilterGroupFreezeCountUseCaseImpl newInstance (FilterGroupItemRepository filterGroupItemRepository) {
         return new UpdateFilterGroupFreezeCountUseCaseImpl (filterGroupItemRepository);
    }

    @Override
    public UpdateFilterGroupFreezeCountUseCaseImpl get() {
         // No instance is kept, so every call returns a distinct use case.
         return newInstance (filterGroupItemRepositoryProvider . get ());
    }

}
