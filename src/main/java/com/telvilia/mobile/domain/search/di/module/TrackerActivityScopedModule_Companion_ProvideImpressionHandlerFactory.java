/*
 * Supplies an ImpressionHandler whose only input is an ActivityContext-qualified Context: get()
 * reads it from contextProvider and the static create method passes it to
 * TrackerActivityScopedModule's companion, returning the result after Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import android.content.Context;

import com.telvilia.mobile.domain.search.monitoring.logger.ImpressionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class TrackerActivityScopedModule_Companion_ProvideImpressionHandlerFactory implements Factory<ImpressionHandler> {
  private Provider<Context> contextProvider;

  @Override
  public ImpressionHandler get() {
    return createImpressionHandler(contextProvider.get());
  }

  /**
   * Each invocation calls the companion again; no handler is held by this class.
   */
  public static ImpressionHandler createImpressionHandler(Context context) {
    return Preconditions.d(TrackerActivityScopedModule.Companion.provideImpressionHandler(context));
  }
}
