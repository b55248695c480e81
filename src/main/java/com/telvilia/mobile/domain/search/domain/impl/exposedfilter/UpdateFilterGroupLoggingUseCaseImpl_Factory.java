/*
 * Supplies UpdateFilterGroupLoggingUseCaseImpl to Dagger, built from a FilterShortcutsRepository
 * and a FilterDataRepository. get() draws one value from each provider and passes them to
 * newInstance, which calls the constructor and returns a new use case each time.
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
public final class UpdateFilterGroupLoggingUseCaseImpl_Factory implements Factory<UpdateFilterGroupLoggingUseCaseImpl> {

     private  Provider<FilterShortcutsRepository>  filterShortcutsRepositoryProvider ;

     private  Provider<FilterDataRepository> filterDataRepositoryProvider;

    
/**
 * The shortcuts repository comes first and the data repository second, as the constructor expects.
 */
public static UpdateFilterGroupLoggingUseCaseImpl newInstance (FilterShortcutsRepository filterShortcutsRepository,FilterDataRepository filterDataRepository) {
         return new UpdateFilterGroupLoggingUseCaseImpl(filterShortcutsRepository,filterDataRepository);
         }

    @Override
        public UpdateFilterGroupLoggingUseCaseImpl get() {
         // Java evaluates these left to right, so the shortcuts provider runs first.
         return newInstance(filterShortcutsRepositoryProvider . get (),filterDataRepositoryProvider . get ());
         }

}
