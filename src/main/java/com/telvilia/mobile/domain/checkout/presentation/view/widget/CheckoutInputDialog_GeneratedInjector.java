/*
 * Hilt entry point installed in the fragment component, through which that component injects the
 * dependencies of a CheckoutInputDialog.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CheckoutInputDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CheckoutInputDialog_GeneratedInjector {
    void injectCheckoutInputDialog(CheckoutInputDialog checkoutInputDialog);
}
