/*
 * Sets the dialog's view model field from a provider when Dagger injects the dialog's members.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.pupup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ThrottleAutoRetryDialog_MembersInjector implements MembersInjector<ThrottleAutoRetryDialog> {
    /**
     * Source of the view model; each injectMembers call takes one value from it.
     */
    private Provider<ThrottleAutoRetryDialogViewModel> viewModelProvider;

    /**
     * Assigns the field directly, so viewModel on the dialog must be visible to this class.
     */
    public static void injectViewModel(ThrottleAutoRetryDialog throttleAutoRetryDialog, ThrottleAutoRetryDialogViewModel throttleAutoRetryDialogViewModel) {
        throttleAutoRetryDialog.viewModel = throttleAutoRetryDialogViewModel;
    }

    @Override
    public void injectMembers(ThrottleAutoRetryDialog throttleAutoRetryDialog) {
        // Takes a view model from the provider and hands it to the static setter.
        injectViewModel(throttleAutoRetryDialog, this.viewModelProvider.get());
    }
}
