/*
 * Creates UpdateExposedFilterSelectionUseCaseImpl for Dagger: get() fetches a FilterDataRepository
 * from its provider and builds the use case via newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter;

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateExposedFilterSelectionUseCaseImpl_Factory implements Factory<UpdateExposedFilterSelectionUseCaseImpl> {

     /**
      * The one dependency, consulted anew on every get().
      */
     private  Provider<FilterDataRepository>  filterDataRepositoryProvider ;

    
/**
 * Callable without the factory when the repository is already available; it returns a new object
 * each time.
 */
public static UpdateExposedFilterSelectionUseCaseImpl newInstance (FilterDataRepository filterDataRepository) {
         return new UpdateExposedFilterSelectionUseCaseImpl (filterDataRepository);
    }

    @Override
    public UpdateExposedFilterSelectionUseCaseImpl get() {
         return newInstance (filterDataRepositoryProvider . get ());
    }

}
