/*
 * Dagger factory for the KeySet Boolean of ProductReviewNotificationDetailViewModel: get()
 * autoboxes the true from KeyModule.provide(). Because the factory is stateless, InstanceHolder
 * builds one instance, once, when the JVM first initializes that nested class.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProductReviewNotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ProductReviewNotificationDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProductReviewNotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductReviewNotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
