/*
 * Hilt entry point in the fragment component whose one method injects a ThemeCategoryMenuFragment;
 * Hilt_ThemeCategoryMenuFragment casts its component to this type to request injection.
 */
package com.telvilia.mobile.domain.category.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThemeCategoryMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThemeCategoryMenuFragment_GeneratedInjector {
  void injectThemeCategoryMenuFragment(ThemeCategoryMenuFragment themeCategoryMenuFragment);
}
