/*
 * Supplies the RedirectKeywordInteractor, built from the current Activity and a network
 * dependency: get() reads both from their Providers and the static create method forwards them to
 * TrackerActivityScopedModule's companion, returning the result after Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import android.app.Activity;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.search.data.datasource.redirectkeyword.RedirectKeywordInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier is recorded: the Activity input is taken unqualified, whereas the sibling factories
 * take an ActivityContext-qualified Context.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class TrackerActivityScopedModule_Companion_ProvideRedirectKeywordInteractorFactory implements Factory<RedirectKeywordInteractor> {
  private Provider<Activity> activityProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public RedirectKeywordInteractor get() {
    return createRedirectKeywordInteractor(activityProvider.get(), coupangNetworkProvider.get());
  }

  public static RedirectKeywordInteractor createRedirectKeywordInteractor(Activity activity,
      CoupangNetwork coupangNetwork) {
    return Preconditions.d(TrackerActivityScopedModule.Companion.provideRedirectKeywordInteractor(activity, coupangNetwork));
  }
}
