/*
 * Builds GetFilterGroupItemsUseCaseImpl for Dagger, passing the FilterGroupItemRepository taken
 * from its provider through newInstance into the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter;

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFilterGroupItemsUseCaseImpl_Factory implements Factory<GetFilterGroupItemsUseCaseImpl> {

     /**
      * Read once for each get(), and its value is the only constructor argument.
      */
     private  Provider<FilterGroupItemRepository>  filterGroupItemRepositoryProvider ;

    
public static GetFilterGroupItemsUseCaseImpl newInstance (FilterGroupItemRepository filterGroupItemRepository) {
         return new GetFilterGroupItemsUseCaseImpl (filterGroupItemRepository);
    }

    @Override
    public GetFilterGroupItemsUseCaseImpl get() {
         // Returns a new use case each time rather than a shared one.
         return newInstance (filterGroupItemRepositoryProvider . get ());
    }

}
