/*
 * Dagger factory that builds a HandleBarProvider from a Context, a HandleBar and a SchemeHandler
 * taken from their providers, passing all three to the module companion's
 * provideHandleBarProvider. The qualifier metadata marks the Context as the activity context, so
 * an application context cannot satisfy it. The scope metadata is empty, so no scope is recorded
 * here. Every get call runs the module method again.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.di.module;

import android.content.Context;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.module.HandleBarProvider;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HandleBarActivityModule_Companion_ProvideHandleBarProviderFactory implements Factory<HandleBarProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<HandleBar> handleBarProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  public HandleBarActivityModule_Companion_ProvideHandleBarProviderFactory(
      Provider<Context> contextProvider, Provider<HandleBar> handleBarProvider,
      Provider<SchemeHandler> schemeHandlerProvider) {
    this.contextProvider = contextProvider;
    this.handleBarProvider = handleBarProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
  }

  @Override
  public HandleBarProvider get() {
    // Providers are asked in argument order: context, then handle bar, then scheme handler. Each
    // get asks them again, so whether instances are shared depends on those providers.
    return provideHandleBarProvider(contextProvider.get(), handleBarProvider.get(), schemeHandlerProvider.get());
  }

  // The static form lets a caller pass the three dependencies directly and skip the providers. The
  // companion's result goes through Preconditions.d before it is returned.
  public static HandleBarProvider provideHandleBarProvider(Context context, HandleBar handleBar,
      SchemeHandler schemeHandler) {
    return Preconditions.d(HandleBarActivityModule.Companion.provideHandleBarProvider(context, handleBar, schemeHandler));
  }
}
