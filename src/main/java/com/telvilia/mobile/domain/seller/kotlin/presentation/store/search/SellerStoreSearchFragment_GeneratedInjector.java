/*
 * Entry point installed in Hilt's FragmentComponent, making the fragment component provide
 * injectSellerStoreSearchFragment; Hilt_SellerStoreSearchFragment casts its component to this
 * interface to inject itself.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SellerStoreSearchFragment.class
)
@GeneratedEntryPoint
public interface SellerStoreSearchFragment_GeneratedInjector {
  void injectSellerStoreSearchFragment(SellerStoreSearchFragment sellerStoreSearchFragment);
}
