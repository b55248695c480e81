/*
 * Supplies ReviewBottomDialogSharedPrefImpl objects. get takes a Context from the provider and
 * passes it to newInstance, which runs the constructor. The qualifier metadata names the Hilt
 * ApplicationContext qualifier, so the injected Context is the application context and not an
 * activity.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ReviewBottomDialogSharedPrefImpl_Factory implements Factory<ReviewBottomDialogSharedPrefImpl> {
  private final Provider<Context> contextProvider;

  public ReviewBottomDialogSharedPrefImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewBottomDialogSharedPrefImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ReviewBottomDialogSharedPrefImpl newInstance(Context context) {
    return new ReviewBottomDialogSharedPrefImpl(context);
  }
}
