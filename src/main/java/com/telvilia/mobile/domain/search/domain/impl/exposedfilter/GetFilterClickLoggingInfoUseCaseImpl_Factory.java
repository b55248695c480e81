/*
 * Creates GetFilterClickLoggingInfoUseCaseImpl for Dagger; the use case is built from a
 * FilterShortcutsRepository and a FilterGroupItemRepository. get() draws one value from each
 * provider and passes them to newInstance, which calls the constructor. Each call returns a new
 * use case.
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
public final class GetFilterClickLoggingInfoUseCaseImpl_Factory implements Factory<GetFilterClickLoggingInfoUseCaseImpl> {

     private  Provider<FilterShortcutsRepository>  filterShortcutsRepositoryProvider ;

     private  Provider<FilterGroupItemRepository> filterGroupItemRepositoryProvider;

    
/**
 * Parameter order mirrors the constructor: the shortcuts repository first, then the group item
 * repository.
 */
public static GetFilterClickLoggingInfoUseCaseImpl newInstance (FilterShortcutsRepository filterShortcutsRepository,FilterGroupItemRepository filterGroupItemRepository) {
         return new GetFilterClickLoggingInfoUseCaseImpl(filterShortcutsRepository,filterGroupItemRepository);
         }

    @Override
        public GetFilterClickLoggingInfoUseCaseImpl get() {
         // Providers are read left to right, so shortcuts are fetched before group items.
         return newInstance(filterShortcutsRepositoryProvider . get (),filterGroupItemRepositoryProvider . get ());
         }

}
