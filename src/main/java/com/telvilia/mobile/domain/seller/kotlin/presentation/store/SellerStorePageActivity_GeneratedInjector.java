package com.telvilia.mobile.domain.seller.kotlin.presentation.store;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** @generated */
@OriginatingElement(
    topLevelClass = SellerStorePageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SellerStorePageActivity_GeneratedInjector {
  void injectSellerStorePageActivity(SellerStorePageActivity sellerStorePageActivity);
}
