/*
 * Entry-point interface that Hilt installs in the fragment component; its method runs member
 * injection on a ProductDetailImageFragment instance.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductDetailImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductDetailImageFragment_GeneratedInjector {
  void injectProductDetailImageFragment(ProductDetailImageFragment productDetailImageFragment);
}
