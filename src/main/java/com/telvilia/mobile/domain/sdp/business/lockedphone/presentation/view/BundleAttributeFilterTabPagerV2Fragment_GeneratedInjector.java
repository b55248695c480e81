/*
 * Declares the fragment-component entry point for the V2 pager fragment.
 * Hilt_BundleAttributeFilterTabPagerV2Fragment.inject() casts its generatedComponent() result to
 * this type and calls the single method to fill the fragment's fields.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BundleAttributeFilterTabPagerV2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BundleAttributeFilterTabPagerV2Fragment_GeneratedInjector {
  void injectBundleAttributeFilterTabPagerV2Fragment(
      BundleAttributeFilterTabPagerV2Fragment bundleAttributeFilterTabPagerV2Fragment);
}
