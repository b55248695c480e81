package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** @generated */
@OriginatingElement(
    topLevelClass = SellerCollectionSearchResultPageMvvmFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SellerCollectionSearchResultPageMvvmFragment_GeneratedInjector {
  void injectSellerCollectionSearchResultPageMvvmFragment(
      SellerCollectionSearchResultPageMvvmFragment sellerCollectionSearchResultPageMvvmFragment);
}
