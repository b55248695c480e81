/*
 * Activity-component entry point; Hilt_SellerCollectionListGatewayActivity casts its component to
 * this interface and calls its one method to inject the gateway activity.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SellerCollectionListGatewayActivity.class
)
@GeneratedEntryPoint
public interface SellerCollectionListGatewayActivity_GeneratedInjector {
  void injectSellerCollectionListGatewayActivity(
      SellerCollectionListGatewayActivity sellerCollectionListGatewayActivity);
}
