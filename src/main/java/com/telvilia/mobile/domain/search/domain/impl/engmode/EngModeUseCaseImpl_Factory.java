/*
 * Serves EngModeUseCaseImpl to Dagger: get() takes an EngInfoProvider from its provider and passes
 * it through newInstance into the constructor, returning a new object on each call.
 */
package com.telvilia.mobile.domain.search.domain.impl.engmode;

import com.telvilia.mobile.domain.eng.common.EngInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EngModeUseCaseImpl_Factory implements Factory<EngModeUseCaseImpl> {

     private  Provider<EngInfoProvider>  engInfoProviderProvider ;

    
/**
 * Static entry that skips the provider, for callers already holding an EngInfoProvider.
 */
public static EngModeUseCaseImpl newInstance (EngInfoProvider engInfoProvider) {
         return new EngModeUseCaseImpl (engInfoProvider);
    }

    @Override
    public EngModeUseCaseImpl get() {
         return newInstance (engInfoProviderProvider . get ());
    }

}
