/*
 * Activity-component entry point; Hilt_SellerCollectionListPageActivity casts its component to
 * this type and calls the method to inject the list page activity.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SellerCollectionListPageActivity.class
)
@GeneratedEntryPoint
public interface SellerCollectionListPageActivity_GeneratedInjector {
  void injectSellerCollectionListPageActivity(
      SellerCollectionListPageActivity sellerCollectionListPageActivity);
}
