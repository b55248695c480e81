/*
 * Hilt entry point installed in the fragment component; the fragment's injection base casts its
 * component to this type and calls the single method to inject.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = CoupangPickDetailFragment.class
)
public interface CoupangPickDetailFragment_GeneratedInjector {
  void injectCoupangPickDetailFragment(CoupangPickDetailFragment coupangPickDetailFragment);
}
