/*
 * Supplies ThrottleAutoRetryDialogViewModel instances. Both get and newInstance build a new view
 * model through its no-argument constructor on every call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ThrottleAutoRetryDialogViewModel_Factory implements Factory<ThrottleAutoRetryDialogViewModel> {

    private static final class InstanceHolder {
        /**
         * The single factory is created only when this holder class is first touched.
         */
        static final ThrottleAutoRetryDialogViewModel_Factory instance = new ThrottleAutoRetryDialogViewModel_Factory();
    }

    public static ThrottleAutoRetryDialogViewModel newInstance() {
        return new ThrottleAutoRetryDialogViewModel();
    }

    @Override // javax.inject.Provider
    public ThrottleAutoRetryDialogViewModel get() {
        return newInstance();
    }
}
