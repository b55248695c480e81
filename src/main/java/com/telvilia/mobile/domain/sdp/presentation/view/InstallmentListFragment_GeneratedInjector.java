/*
 * Declares the fragment-component entry point through which an InstallmentListFragment instance
 * receives its injected fields via one method.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = InstallmentListFragment.class)
public interface InstallmentListFragment_GeneratedInjector {
  void injectInstallmentListFragment(InstallmentListFragment installmentListFragment);
}
