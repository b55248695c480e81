/*
 * Hilt entry point installed in FragmentComponent; the generated fragment component implements it,
 * so injectServiceSelectionFragment fills a ServiceSelectionFragment's injected fields.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class )
@OriginatingElement(
    topLevelClass = ServiceSelectionFragment.class
)
public interface ServiceSelectionFragment_GeneratedInjector {
  void injectServiceSelectionFragment(ServiceSelectionFragment serviceSelectionFragment);
}
