/*
 * Declares the Hilt entry point on the fragment component. The component's implementation of
 * injectSimpleProductDetailFragment performs the field writes for a SimpleProductDetailFragment.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SimpleProductDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SimpleProductDetailFragment_GeneratedInjector {
  void injectSimpleProductDetailFragment(SimpleProductDetailFragment simpleProductDetailFragment);
}
