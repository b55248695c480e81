/*
 * Supplies GetListOfFilterShortcutsWithIndexesUseCaseImpl to Dagger. get() reads a
 * FilterShortcutsRepository and a FilterGroupItemRepository from their providers and hands them,
 * in that order, to newInstance, which constructs the use case. Every call results in a new
 * object.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter;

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
public final class GetListOfFilterShortcutsWithIndexesUseCaseImpl_Factory implements Factory<GetListOfFilterShortcutsWithIndexesUseCaseImpl> {

     private  Provider<FilterShortcutsRepository>  filterShortcutsRepositoryProvider ;

     private  Provider<FilterGroupItemRepository> filterGroupItemRepositoryProvider;

    
/**
 * Static variant for callers holding both repositories; swapping the two arguments would not
 * compile, since their types differ.
 */
public static GetListOfFilterShortcutsWithIndexesUseCaseImpl newInstance (FilterShortcutsRepository filterShortcutsRepository,FilterGroupItemRepository filterGroupItemRepository) {
         return new GetListOfFilterShortcutsWithIndexesUseCaseImpl(filterShortcutsRepository,filterGroupItemRepository);
         }

    @Override
        public GetListOfFilterShortcutsWithIndexesUseCaseImpl get() {
         // The shortcuts provider is asked before the group item provider.
         return newInstance(filterShortcutsRepositoryProvider . get (),filterGroupItemRepositoryProvider . get ());
         }

}
