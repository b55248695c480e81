/*
 * Produces GetListOfSelectedFilterShortcutsUseCaseImpl for Dagger from a FilterDataRepository and
 * a FilterShortcutsRepository. get() pulls each from its provider and forwards them to
 * newInstance, which calls the constructor and returns a fresh use case.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter;

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetListOfSelectedFilterShortcutsUseCaseImpl_Factory implements Factory<GetListOfSelectedFilterShortcutsUseCaseImpl> {

     private  Provider<FilterDataRepository>  filterDataRepositoryProvider ;

     private  Provider<FilterShortcutsRepository> filterShortcutsRepositoryProvider;

    
/**
 * Takes the data repository first and the shortcuts repository second, matching the constructor.
 */
public static GetListOfSelectedFilterShortcutsUseCaseImpl newInstance (FilterDataRepository filterDataRepository,FilterShortcutsRepository filterShortcutsRepository) {
         return new GetListOfSelectedFilterShortcutsUseCaseImpl(filterDataRepository,filterShortcutsRepository);
         }

    @Override
        public GetListOfSelectedFilterShortcutsUseCaseImpl get() {
         // By Java's left-to-right argument evaluation, the data provider is queried before the
         // shortcuts provider.
         return newInstance(filterDataRepositoryProvider . get (),filterShortcutsRepositoryProvider . get ());
         }

}
