/*
 * Hilt entry point in the fragment component through which a CheckoutPhoneVerificationBottomSheet
 * instance has its fields injected by injectCheckoutPhoneVerificationBottomSheet.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckoutPhoneVerificationBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckoutPhoneVerificationBottomSheet_GeneratedInjector {
  void injectCheckoutPhoneVerificationBottomSheet(
      CheckoutPhoneVerificationBottomSheet checkoutPhoneVerificationBottomSheet);
}
