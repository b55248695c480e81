/*
 * Hilt's fragment component implements this entry point. The generated fragment base casts its
 * component to this type to inject the fragment's fields.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlternativePageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlternativePageFragment_GeneratedInjector {
  void injectAlternativePageFragment(AlternativePageFragment alternativePageFragment);
}
