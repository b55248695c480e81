/*
 * Entry point installed in the activity component. The base activity casts its component to this
 * interface and calls the single method to fill the activity's injected members.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.cdp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SellerCollectionDetailPageActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SellerCollectionDetailPageActivity_GeneratedInjector {
  void injectSellerCollectionDetailPageActivity(
      SellerCollectionDetailPageActivity sellerCollectionDetailPageActivity);
}
