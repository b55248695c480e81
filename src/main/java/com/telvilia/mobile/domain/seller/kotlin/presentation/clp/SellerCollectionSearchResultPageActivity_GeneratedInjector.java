/*
 * Activity-component entry point; Hilt_SellerCollectionSearchResultPageActivity casts its
 * component to this interface and calls the method to inject the search result activity.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SellerCollectionSearchResultPageActivity.class
)
@GeneratedEntryPoint
public interface SellerCollectionSearchResultPageActivity_GeneratedInjector {
  void injectSellerCollectionSearchResultPageActivity(
      SellerCollectionSearchResultPageActivity sellerCollectionSearchResultPageActivity);
}
