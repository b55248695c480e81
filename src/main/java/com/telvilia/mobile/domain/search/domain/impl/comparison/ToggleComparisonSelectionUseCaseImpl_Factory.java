/*
 * Builds ToggleComparisonSelectionUseCaseImpl objects for Dagger: get() pulls a
 * ComparisonStateRepository from its provider and hands it to newInstance, which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.comparison;

import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleComparisonSelectionUseCaseImpl_Factory implements Factory<ToggleComparisonSelectionUseCaseImpl> {

     /**
      * Consulted once per get() call, and the repository it yields becomes the sole constructor
      * argument.
      */
     private  Provider<ComparisonStateRepository>  comparisonStateRepositoryProvider ;

    
public static ToggleComparisonSelectionUseCaseImpl newInstance (ComparisonStateRepository comparisonStateRepository) {
         return new ToggleComparisonSelectionUseCaseImpl(comparisonStateRepository);
         }

    @Override
        public ToggleComparisonSelectionUseCaseImpl get() {
         // Each call makes a fresh use case, because no instance is cached here.
         return newInstance(comparisonStateRepositoryProvider . get ());
         }

}
