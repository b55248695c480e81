/*
 * Entry-point interface installed in the fragment component:
 * Hilt_FashionSizeDetailFragment.inject() casts its component to this type and calls the single
 * method to fill the fragment's fields.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FashionSizeDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FashionSizeDetailFragment_GeneratedInjector {
  void injectFashionSizeDetailFragment(FashionSizeDetailFragment fashionSizeDetailFragment);
}
