/*
 * Fragment-component entry point; Hilt_SellerCollectionListPageMvvmFragment casts its component to
 * this interface and calls the method to inject the list page fragment.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SellerCollectionListPageMvvmFragment.class
)
@GeneratedEntryPoint
public interface SellerCollectionListPageMvvmFragment_GeneratedInjector {
  void injectSellerCollectionListPageMvvmFragment(
      SellerCollectionListPageMvvmFragment sellerCollectionListPageMvvmFragment);
}
