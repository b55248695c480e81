/*
 * Assembles UpdateFilterGroupItemsUseCaseImpl for Dagger from two repositories and a
 * CreateFilterGroupItemFromFilterShortcutsUseCase. get() takes a value from each of the three
 * providers and passes them to newInstance, which calls the constructor, so one use case is
 * injected into another here. Each call builds a new object; whether the injected dependencies are
 * shared depends on how their providers are bound.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter;

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.CreateFilterGroupItemFromFilterShortcutsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateFilterGroupItemsUseCaseImpl_Factory implements Factory<UpdateFilterGroupItemsUseCaseImpl> {

     private  Provider<FilterShortcutsRepository>  filterShortcutsRepositoryProvider ;

     private  Provider<FilterGroupItemRepository> filterGroupItemRepositoryProvider;

     /**
      * Supplies a use case rather than a repository, built by whatever binding Dagger has for that
      * interface.
      */
     private  Provider<CreateFilterGroupItemFromFilterShortcutsUseCase> createFilterGroupItemFromFilterShortcutsUseCaseProvider;

    
public static UpdateFilterGroupItemsUseCaseImpl newInstance (FilterShortcutsRepository filterShortcutsRepository,FilterGroupItemRepository filterGroupItemRepository,CreateFilterGroupItemFromFilterShortcutsUseCase createFilterGroupItemFromFilterShortcutsUseCase) {
         return new UpdateFilterGroupItemsUseCaseImpl(filterShortcutsRepository,filterGroupItemRepository,createFilterGroupItemFromFilterShortcutsUseCase);
         }

    @Override
        public UpdateFilterGroupItemsUseCaseImpl get() {
         // Providers are read left to right: shortcuts, then group items, then the nested use
         // case.
         return newInstance(filterShortcutsRepositoryProvider . get (),filterGroupItemRepositoryProvider . get (),createFilterGroupItemFromFilterShortcutsUseCaseProvider . get ());
         }

}
