/*
 * Entry point installed in the fragment component; the Hilt base dialog casts its generated
 * component to this type in order to inject the dialog.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.pupup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ThrottleAutoRetryDialog.class)
@InstallIn({FragmentComponent.class})
public interface ThrottleAutoRetryDialog_GeneratedInjector {
    // Fills the dialog's injected members; the base class's inject calls it at most once.
    void injectThrottleAutoRetryDialog(ThrottleAutoRetryDialog throttleAutoRetryDialog);
}
