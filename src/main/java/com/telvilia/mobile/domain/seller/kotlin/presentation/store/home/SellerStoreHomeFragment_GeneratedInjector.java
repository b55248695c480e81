/*
 * Entry point installed in Hilt's FragmentComponent, so the fragment component provides
 * injectSellerStoreHomeFragment; Hilt_SellerStoreHomeFragment casts its component to this
 * interface to inject itself.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SellerStoreHomeFragment.class
)
@GeneratedEntryPoint
public interface SellerStoreHomeFragment_GeneratedInjector {
  void injectSellerStoreHomeFragment(SellerStoreHomeFragment sellerStoreHomeFragment);
}
