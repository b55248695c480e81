/*
 * Produces CreateFilterGroupItemFromFilterShortcutsUseCaseImpl for Dagger; the use case depends on
 * another use case and on FilterDataRepository. get() asks both providers for their values and
 * passes them, in that order, through newInstance to the constructor. Nothing is cached, so each
 * call yields a new object.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter;

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository;
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetChildrenAsFilterItemsFromFilterShortcutUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateFilterGroupItemFromFilterShortcutsUseCaseImpl_Factory implements Factory<CreateFilterGroupItemFromFilterShortcutsUseCaseImpl> {

     private  Provider<GetChildrenAsFilterItemsFromFilterShortcutUseCase>  getChildrenAsFilterItemsFromFilterShortcutUseCaseProvider ;

     private  Provider<FilterDataRepository> filterDataRepositoryProvider;

    
/**
 * Argument order must match the constructor: the children use case comes first, then the
 * repository.
 */
public static CreateFilterGroupItemFromFilterShortcutsUseCaseImpl newInstance (GetChildrenAsFilterItemsFromFilterShortcutUseCase getChildrenAsFilterItemsFromFilterShortcutUseCase,FilterDataRepository filterDataRepository) {
         return new CreateFilterGroupItemFromFilterShortcutsUseCaseImpl(getChildrenAsFilterItemsFromFilterShortcutUseCase,filterDataRepository);
         }

    @Override
        public CreateFilterGroupItemFromFilterShortcutsUseCaseImpl get() {
         // Java evaluates arguments left to right, so the use case provider is queried before the
         // repository provider.
         return newInstance(getChildrenAsFilterItemsFromFilterShortcutUseCaseProvider . get (),filterDataRepositoryProvider . get ());
         }

}
