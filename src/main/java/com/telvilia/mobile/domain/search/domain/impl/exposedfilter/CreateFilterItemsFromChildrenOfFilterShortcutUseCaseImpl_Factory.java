/*
 * Supplies CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl to Dagger: get() fetches a
 * FilterDataRepository from its provider and routes it through the static newInstance into the
 * constructor.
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
public final class CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl_Factory implements Factory<CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl> {

     /**
      * The only dependency, read anew on every get(), so whatever instance policy the provider has
      * applies to each built use case.
      */
     private  Provider<FilterDataRepository>  filterDataRepositoryProvider ;

    
/**
 * Usable directly when the repository is already at hand.
 */
public static CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl newInstance (FilterDataRepository filterDataRepository) {
         return new CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl (filterDataRepository);
    }

    @Override
    public CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl get() {
         return newInstance (filterDataRepositoryProvider . get ());
    }

}
