/*
 * Hilt entry point in the fragment component whose one method injects a
 * CategoryTreeNavigationFragment; Hilt_CategoryTreeNavigationFragment casts its component to this
 * type to request injection.
 */
package com.telvilia.mobile.domain.category.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryTreeNavigationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryTreeNavigationFragment_GeneratedInjector {
  void injectCategoryTreeNavigationFragment(CategoryTreeNavigationFragment categoryTreeNavigationFragment);
}
