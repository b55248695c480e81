/*
 * Entry point installed in the fragment component; the fragment base casts its component to this
 * interface and calls its single method to inject RluxCategoryNavigationFragment's members.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RluxCategoryNavigationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RluxCategoryNavigationFragment_GeneratedInjector {
  void injectRluxCategoryNavigationFragment(
      RluxCategoryNavigationFragment rluxCategoryNavigationFragment);
}
