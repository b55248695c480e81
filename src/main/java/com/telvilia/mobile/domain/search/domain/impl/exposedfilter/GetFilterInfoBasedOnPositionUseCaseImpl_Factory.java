/*
 * Assembles GetFilterInfoBasedOnPositionUseCaseImpl for Dagger from three repositories: filter
 * data, filter group items and filter shortcuts. get() takes one value from each provider and
 * passes all three to newInstance, which calls the constructor. The order of the providers in that
 * call must match the constructor's parameter order. Nothing is cached, so each call builds a new
 * use case.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter;

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFilterInfoBasedOnPositionUseCaseImpl_Factory implements Factory<GetFilterInfoBasedOnPositionUseCaseImpl> {

     private  Provider<FilterDataRepository>  filterDataRepositoryProvider ;

     private  Provider<FilterGroupItemRepository> filterGroupItemRepositoryProvider;

     private  Provider<FilterShortcutsRepository> filterShortcutsRepositoryProvider;

    
public static GetFilterInfoBasedOnPositionUseCaseImpl newInstance (FilterDataRepository filterDataRepository,FilterGroupItemRepository filterGroupItemRepository,FilterShortcutsRepository filterShortcutsRepository) {
         return new GetFilterInfoBasedOnPositionUseCaseImpl(filterDataRepository,filterGroupItemRepository,filterShortcutsRepository);
         }

    @Override
        public GetFilterInfoBasedOnPositionUseCaseImpl get() {
         // Arguments are evaluated left to right: data first, then group items, then shortcuts.
         return newInstance(filterDataRepositoryProvider . get (),filterGroupItemRepositoryProvider . get (),filterShortcutsRepositoryProvider . get ());
         }

}
