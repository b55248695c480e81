/*
 * Dagger factory that builds the view model, which has no dependencies, returning a new instance
 * from each get.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.pupup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThrottleAutoRetryDialogViewModel_Factory implements Factory<ThrottleAutoRetryDialogViewModel> {

    /**
     * Holds the single factory instance lazily; the holder class loads only when INSTANCE is first
     * read.
     */
    private static final class InstanceHolder {
        static final ThrottleAutoRetryDialogViewModel_Factory INSTANCE = new ThrottleAutoRetryDialogViewModel_Factory();
    }

    public static ThrottleAutoRetryDialogViewModel newInstance() {
        return new ThrottleAutoRetryDialogViewModel();
    }

    @Override
    public ThrottleAutoRetryDialogViewModel get() {
        return newInstance();
    }
}
