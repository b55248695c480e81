/*
 * Hilt entry point in the fragment component whose one method injects a CategoryMenuFragment;
 * Hilt_CategoryMenuFragment casts its component to this type to ask for injection.
 */
package com.telvilia.mobile.domain.category.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryMenuFragment_GeneratedInjector {
  void injectCategoryMenuFragment(CategoryMenuFragment categoryMenuFragment);
}
