/*
 * Declares the Hilt entry point that the fragment component, chosen by
 * @InstallIn(FragmentComponent.class), implements so that calling
 * injectProductDetailImageFragmentV3 fills the fields of a ProductDetailImageFragmentV3.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductDetailImageFragmentV3.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductDetailImageFragmentV3_GeneratedInjector {
  void injectProductDetailImageFragmentV3(ProductDetailImageFragmentV3 productDetailImageFragmentV3);
}
