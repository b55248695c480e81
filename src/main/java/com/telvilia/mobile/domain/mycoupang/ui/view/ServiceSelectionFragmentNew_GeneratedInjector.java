/*
 * Hilt entry point installed in FragmentComponent; the generated fragment component implements it,
 * so injectServiceSelectionFragmentNew fills the injected fields of a ServiceSelectionFragmentNew
 * instance.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class )
@OriginatingElement(
    topLevelClass = ServiceSelectionFragmentNew.class
)
public interface ServiceSelectionFragmentNew_GeneratedInjector {
  void injectServiceSelectionFragmentNew(ServiceSelectionFragmentNew serviceSelectionFragment);
}
