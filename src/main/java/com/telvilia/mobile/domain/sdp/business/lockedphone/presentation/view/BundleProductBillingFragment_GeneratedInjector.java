/*
 * Declares the entry point that lets the fragment component fill a BundleProductBillingFragment's
 * injected fields through its single inject method, which returns nothing.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BundleProductBillingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BundleProductBillingFragment_GeneratedInjector {
  void injectBundleProductBillingFragment(
      BundleProductBillingFragment bundleProductBillingFragment);
}
