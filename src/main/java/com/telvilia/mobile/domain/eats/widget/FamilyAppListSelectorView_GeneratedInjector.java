/*
 * Entry point in the Hilt ViewComponent that declares the method Hilt_FamilyAppListSelectorView
 * calls on its component to inject a FamilyAppListSelectorView.
 */
package com.telvilia.mobile.domain.eats.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FamilyAppListSelectorView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface FamilyAppListSelectorView_GeneratedInjector {
  void injectFamilyAppListSelectorView(FamilyAppListSelectorView view);
}
