/*
 * Hilt entry point installed in the fragment component. Hilt_OneTouchPurchaseFragment casts its
 * component to this type to inject the fragment's members.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OneTouchPurchaseFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OneTouchPurchaseFragment_GeneratedInjector {
  void injectOneTouchPurchaseFragment(OneTouchPurchaseFragment fragment);
}
