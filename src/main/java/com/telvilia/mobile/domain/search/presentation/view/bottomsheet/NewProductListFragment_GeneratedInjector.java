/*
 * Entry point on the fragment component through which Hilt_NewProductListFragment injects a
 * NewProductListFragment's members.
 */
package com.telvilia.mobile.domain.search.presentation.view.bottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewProductListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewProductListFragment_GeneratedInjector {
  /**
   * Called from injectFragment at most once per fragment, guarded by its injected flag.
   */
  void injectNewProductListFragment(NewProductListFragment newProductListFragment);
}
