/*
 * Dagger factory that creates a ReviewListPageStringProviderImpl from the application Context.
 */
package com.telvilia.mobile.domain.review.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class ReviewListPageStringProviderImpl_Factory implements Factory<ReviewListPageStringProviderImpl> {
  private Provider context;

  public static ReviewListPageStringProviderImpl newInstance(Context context) {
    return new ReviewListPageStringProviderImpl(context);
  }

  /**
   * No scope is declared, so get() reads the context provider again on each call and builds a new
   * instance. newInstance takes a Context directly and skips the provider.
   */
  @Override
  public ReviewListPageStringProviderImpl get() {
    return newInstance((Context) context.get());
  }
}
