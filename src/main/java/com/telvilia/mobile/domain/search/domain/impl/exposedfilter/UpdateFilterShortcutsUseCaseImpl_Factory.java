/*
 * Builds UpdateFilterShortcutsUseCaseImpl for Dagger from a FilterDataRepository and a
 * FilterShortcutsRepository. get() fetches both from their providers and forwards them to
 * newInstance, which calls the constructor; no instance is cached.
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
public final class UpdateFilterShortcutsUseCaseImpl_Factory implements Factory<UpdateFilterShortcutsUseCaseImpl> {

     private  Provider<FilterDataRepository>  filterDataRepositoryProvider ;

     private  Provider<FilterShortcutsRepository> filterShortcutsRepositoryProvider;

    
/**
 * Static path for callers that already have both repositories; the parameter order matches the
 * constructor.
 */
public static UpdateFilterShortcutsUseCaseImpl newInstance (FilterDataRepository filterDataRepository,FilterShortcutsRepository filterShortcutsRepository) {
         return new UpdateFilterShortcutsUseCaseImpl(filterDataRepository,filterShortcutsRepository);
         }

    @Override
        public UpdateFilterShortcutsUseCaseImpl get() {
         // The data provider is read before the shortcuts provider.
         return newInstance(filterDataRepositoryProvider . get (),filterShortcutsRepositoryProvider . get ());
         }

}
