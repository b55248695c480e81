/*
 * Sets the dialog's viewModel field, the only member it injects, with a value pulled from
 * viewModelProvider.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.popup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ThrottleAutoRetryDialog_MembersInjector implements MembersInjector<ThrottleAutoRetryDialog> {
    private Provider<ThrottleAutoRetryDialogViewModel> viewModelProvider;

    public static void injectViewModel(ThrottleAutoRetryDialog throttleAutoRetryDialog, ThrottleAutoRetryDialogViewModel throttleAutoRetryDialogViewModel) {
        // The field is assigned directly, so viewModel on ThrottleAutoRetryDialog must be visible
        // within this package.
        throttleAutoRetryDialog.viewModel = throttleAutoRetryDialogViewModel;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ThrottleAutoRetryDialog throttleAutoRetryDialog) {
        injectViewModel(throttleAutoRetryDialog, (ThrottleAutoRetryDialogViewModel) this.viewModelProvider.get());
    }
}
