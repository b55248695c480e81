/*
 * Creates the popup web fragment closer for Dagger from a Context provider and calls the closer's
 * constructor again on every get.
 */
package com.telvilia.mobile.domain.loyalty.webview;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata marks the Context dependency as Hilt's ActivityContext, so the closer
 * receives the activity context rather than the application one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class LoyaltyPopupWebFragmentCloser_Factory implements Factory<LoyaltyPopupWebFragmentCloser> {
  private Provider<Context> contextProvider;

  @Override
  public LoyaltyPopupWebFragmentCloser get() {
    return newInstance(contextProvider.get());
  }

  public static LoyaltyPopupWebFragmentCloser newInstance(Context context) {
    return new LoyaltyPopupWebFragmentCloser(context);
  }
}
