/*
 * Declares the Hilt entry point for field injection. Hilt_EatsStoreListFragment.inject() casts its
 * fragment component to this type and calls it to fill an EatsStoreListFragment's injected fields.
 */
package com.telvilia.mobile.domain.eats.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EatsStoreListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EatsStoreListFragment_GeneratedInjector {
  void injectEatsStoreListFragment(EatsStoreListFragment eatsStoreListFragment);
}
