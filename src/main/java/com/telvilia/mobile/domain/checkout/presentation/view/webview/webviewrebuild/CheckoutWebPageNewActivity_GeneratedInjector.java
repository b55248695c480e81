/*
 * Hilt entry point installed in the activity component; Hilt_CheckoutWebPageNewActivity casts its
 * generated component to this type and calls the one method to fill the activity's injected
 * fields.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CheckoutWebPageNewActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CheckoutWebPageNewActivity_GeneratedInjector {
  void injectCheckoutWebPageNewActivity(CheckoutWebPageNewActivity unsafeCastAnyObject);
}
