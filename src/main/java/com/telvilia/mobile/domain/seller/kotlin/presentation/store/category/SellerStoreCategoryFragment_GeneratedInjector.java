package com.telvilia.mobile.domain.seller.kotlin.presentation.store.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** @generated */
@OriginatingElement(
    topLevelClass = SellerStoreCategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SellerStoreCategoryFragment_GeneratedInjector {
  void injectSellerStoreCategoryFragment(SellerStoreCategoryFragment sellerStoreCategoryFragment);
}
