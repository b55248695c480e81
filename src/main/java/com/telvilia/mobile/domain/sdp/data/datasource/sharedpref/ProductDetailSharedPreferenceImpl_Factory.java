/*
 * Dagger factory for ProductDetailSharedPreferenceImpl. The class needs no dependencies, so get()
 * and newInstance both just call the no-argument constructor.
 */
package com.telvilia.mobile.domain.sdp.data.datasource.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductDetailSharedPreferenceImpl_Factory implements Factory<ProductDetailSharedPreferenceImpl> {
  @Override
  public ProductDetailSharedPreferenceImpl get() {
    return newInstance();
  }

  public static ProductDetailSharedPreferenceImpl newInstance() {
    return new ProductDetailSharedPreferenceImpl();
  }

  // The JVM initializes this holder class, and so creates the single stateless factory in
  // INSTANCE, only when INSTANCE is first read.
  private static final class InstanceHolder {
    static final ProductDetailSharedPreferenceImpl_Factory INSTANCE = new ProductDetailSharedPreferenceImpl_Factory();
  }
}
