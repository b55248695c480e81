/*
 * Hilt entry point installed in the fragment component; Hilt_CheckoutWebPageNewFragment casts its
 * generated component to this type and calls the one method to fill the fragment's injected
 * fields.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CheckoutWebPageNewFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CheckoutWebPageNewFragment_GeneratedInjector {
  void injectCheckoutWebPageNewFragment(CheckoutWebPageNewFragment unsafeCastAnyObject);
}
