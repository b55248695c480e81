/*
 * Hilt entry point installed in the fragment component. Hilt_CashbackFragment casts its component
 * to this type and calls the single method to inject the fragment.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CashbackFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CashbackFragment_GeneratedInjector {
  void injectCashbackFragment(CashbackFragment cashbackFragment);
}
