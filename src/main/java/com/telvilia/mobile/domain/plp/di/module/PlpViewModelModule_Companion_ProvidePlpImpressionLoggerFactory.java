/*
 * Builds the PlpImpressionLogger for a view model from the application Context via
 * PlpViewModelModule.Companion.providePlpImpressionLogger, passing the result through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.plp.di.module;

import android.content.Context;

import com.telvilia.mobile.domain.plp.monitoring.logger.PlpImpressionLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata({
    "com.telvilia.mobile.common.di.qualifier.ScopeQualifier",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class PlpViewModelModule_Companion_ProvidePlpImpressionLoggerFactory implements Factory<PlpImpressionLogger> {
  private Provider<Context> contextProvider;

  public static PlpImpressionLogger proxyProvidePlpImpressionLogger(Context context) {
    return Preconditions.d(PlpViewModelModule.Companion.providePlpImpressionLogger(context));
  }

  // Its output feeds the ProductListImpressionInteractor factory, which in turn feeds the
  // ProductListLogger factory, so this logger sits at the start of that chain.
  @Override
  public PlpImpressionLogger get() {
    return proxyProvidePlpImpressionLogger(contextProvider.get());
  }
}
