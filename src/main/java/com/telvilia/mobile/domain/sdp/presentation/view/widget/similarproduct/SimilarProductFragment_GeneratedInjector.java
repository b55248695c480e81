/*
 * Hilt entry point installed in FragmentComponent. Hilt_SimilarProductFragment casts its component
 * to this interface and calls the single method to inject the fragment.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SimilarProductFragment.class)
public interface SimilarProductFragment_GeneratedInjector {
  void injectSimilarProductFragment(SimilarProductFragment fragment);
}
