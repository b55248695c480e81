/*
 * Entry point installed in the fragment component. The base fragment casts its component to this
 * interface and calls the single method to fill the fragment's injected members.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.cdp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SellerCollectionDetailPageFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SellerCollectionDetailPageFragment_GeneratedInjector {
  void injectSellerCollectionDetailPageFragment(
      SellerCollectionDetailPageFragment sellerCollectionDetailPageFragment);
}
