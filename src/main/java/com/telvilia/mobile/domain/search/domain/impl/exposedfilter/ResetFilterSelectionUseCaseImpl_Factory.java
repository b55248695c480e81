/*
 * ResetFilterSelectionUseCaseImpl has no dependencies, so get() simply constructs a new one
 * through newInstance for Dagger.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetFilterSelectionUseCaseImpl_Factory implements Factory<ResetFilterSelectionUseCaseImpl> {


    
public static ResetFilterSelectionUseCaseImpl newInstance () {
         return new ResetFilterSelectionUseCaseImpl ();
    }

    @Override
    public ResetFilterSelectionUseCaseImpl get() {
         return newInstance ();
    }


     /**
      * Holder idiom: INSTANCE is created only when this nested class is first initialized, and the
      * JVM runs that initialization once.
      */
     private final static class InstanceHolder {
         static final ResetFilterSelectionUseCaseImpl_Factory INSTANCE = new ResetFilterSelectionUseCaseImpl_Factory ();
    }
}
