/*
 * Hilt entry point installed in the fragment component. Hilt_CashbackDialogFragment casts its
 * component to this type and calls the single method to inject the dialog fragment's fields.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CashbackDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CashbackDialogFragment_GeneratedInjector {
  void injectCashbackDialogFragment(CashbackDialogFragment cashbackDialogFragment);
}
