/*
 * Hilt entry point for the account-consent fragment, installed in the fragment component. The
 * fragment's base class casts its component to this type and calls the method to inject the
 * fragment.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AccountConsentFragment.class
)
public interface AccountConsentFragment_GeneratedInjector {
  void injectAccountConsentFragment(AccountConsentFragment accountConsentFragment);
}
