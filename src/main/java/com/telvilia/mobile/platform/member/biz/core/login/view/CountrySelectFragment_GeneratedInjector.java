/*
 * Hilt entry point in the fragment component; Hilt_CountrySelectFragment casts its component to
 * this type and calls injectCountrySelectFragment once to fill the fragment's injected members.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CountrySelectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CountrySelectFragment_GeneratedInjector {

  void injectCountrySelectFragment(CountrySelectFragment countrySelectFragment);
}
