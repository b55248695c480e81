/*
 * Creates the view-model-scoped HorizontalWidgetImpressionHandler from a Context. The qualifier
 * metadata lists ApplicationContext, so the Context fed in comes from the application-context
 * binding and not from an activity.
 */
package com.telvilia.mobile.domain.plp.di.module;

import android.content.Context;

import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;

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
public final class PlpViewModelModule_Companion_ProvideHorizontalWidgetImpressionHandlerFactory implements Factory<HorizontalWidgetImpressionHandler> {
  private Provider<Context> contextProvider;

  public static HorizontalWidgetImpressionHandler proxyProvideHorizontalWidgetImpressionHandler(Context context) {
    return Preconditions.d(PlpViewModelModule.Companion.provideHorizontalWidgetImpressionHandler(context));
  }

  @Override
  public HorizontalWidgetImpressionHandler get() {
    // The handler built here is also an input to the ProductListLogger factory, so a change in how
    // it is constructed reaches that logger too.
    return proxyProvideHorizontalWidgetImpressionHandler(contextProvider.get());
  }
}
