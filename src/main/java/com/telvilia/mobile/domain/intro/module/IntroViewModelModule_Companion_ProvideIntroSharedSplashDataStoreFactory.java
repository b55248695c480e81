/*
 * Supplies IntroSharedSplashDataStore instances to Dagger by taking the application-qualified
 * Context from its provider and passing it to the provides-method on
 * IntroViewModelModule.Companion. The graph calls get(). The static method runs the same provision
 * for a caller that already holds a Context.
 */
package com.telvilia.mobile.domain.intro.module;

import android.content.Context;

import com.telvilia.mobile.domain.startup.splash.model.source.IntroSharedSplashDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class IntroViewModelModule_Companion_ProvideIntroSharedSplashDataStoreFactory implements Factory<IntroSharedSplashDataStore> {
  private final Provider<Context> contextProvider;

  public IntroViewModelModule_Companion_ProvideIntroSharedSplashDataStoreFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntroSharedSplashDataStore get() {
    // The Context is resolved anew on every get(), because the factory keeps no reference to an
    // earlier result.
    return provideIntroSharedSplashDataStore(contextProvider.get());
  }

  public static IntroSharedSplashDataStore provideIntroSharedSplashDataStore(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null store never enters the graph.
    return Preconditions.checkNotNullFromProvides(IntroViewModelModule.Companion.provideIntroSharedSplashDataStore(context));
  }
}
