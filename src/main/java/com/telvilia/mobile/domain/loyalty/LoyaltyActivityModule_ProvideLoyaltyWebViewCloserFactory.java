/*
 * Dagger factory that builds a LoyaltyWebViewCloser from an activity-qualified Context by calling
 * LoyaltyActivityModule.INSTANCE.createWebViewCloser.
 */
package com.telvilia.mobile.domain.loyalty;

import android.content.Context;

import com.telvilia.mobile.domain.loyalty.common.LoyaltyWebViewCloser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
public final class LoyaltyActivityModule_ProvideLoyaltyWebViewCloserFactory implements Factory<LoyaltyWebViewCloser> {
  /**
   * get() reads this provider on each call and passes the context to the module method.
   */
  private Provider<Context> contextProvider;

  @Override
  public LoyaltyWebViewCloser get() {
    return provideLoyaltyWebViewCloser(contextProvider.get());
  }

  /**
   * Static path for callers that already hold a Context and need no provider.
   */
  public static LoyaltyWebViewCloser provideLoyaltyWebViewCloser(Context context) {
    return Preconditions.d(LoyaltyActivityModule.INSTANCE.createWebViewCloser(context));
  }
}
