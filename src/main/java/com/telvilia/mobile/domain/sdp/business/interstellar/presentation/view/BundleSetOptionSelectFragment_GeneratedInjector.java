/*
 * Hilt entry point installed in the fragment component. Hilt_BundleSetOptionSelectFragment casts
 * its generated component to this interface and calls the method below to inject the fragment's
 * fields.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BundleSetOptionSelectFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface BundleSetOptionSelectFragment_GeneratedInjector {
  void injectBundleSetOptionSelectFragment(BundleSetOptionSelectFragment bundleSetOptionSelectFragment);
}
