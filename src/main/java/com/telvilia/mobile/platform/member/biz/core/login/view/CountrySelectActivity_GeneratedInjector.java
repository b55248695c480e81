/*
 * Hilt entry point in the activity component; Hilt_CountrySelectActivity casts its component to
 * this type and calls injectCountrySelectActivity once to fill the activity's injected members.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CountrySelectActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CountrySelectActivity_GeneratedInjector {

  void injectCountrySelectActivity(CountrySelectActivity countrySelectActivity);
}
