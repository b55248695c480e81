/*
 * Dagger factory for NewInstallCheckerImpl: get resolves an Android Context and a Kotlin Function0
 * from its two providers, in that order. It hands both to newInstance, which builds a new checker
 * for each call.
 */
package com.telvilia.mobile.domain.startup.onboarding.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NewInstallCheckerImpl_Factory implements Factory<NewInstallCheckerImpl> {
  private Provider<Context> contextProvider;

  private Provider<Function0> functionProvider;

  public static NewInstallCheckerImpl newInstance(Context context,
      Function0 function) {
    return new NewInstallCheckerImpl(context, function);
  }

  @Override
  public NewInstallCheckerImpl get() {
    return newInstance(contextProvider.get(), functionProvider.get());
  }
}
