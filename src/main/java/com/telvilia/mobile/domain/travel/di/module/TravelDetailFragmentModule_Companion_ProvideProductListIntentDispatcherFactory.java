/*
 * Provides the fragment-scoped ProductListIntentDispatcher tagged with the
 * TravelProductListIntentDispatcher qualifier. get() resolves the fragment, scheme handler, global
 * dispatcher and category helper from its four providers in that order. It passes them to the
 * static provideProductListIntentDispatcher, which delegates construction to the companion of
 * TravelDetailFragmentModule and returns the result through Preconditions.d. The static form lets
 * callers build the dispatcher from objects they have already resolved.
 */
package com.telvilia.mobile.domain.travel.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata("com.telvilia.mobile.domain.travel.di.module.TravelProductListIntentDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelDetailFragmentModule_Companion_ProvideProductListIntentDispatcherFactory implements Factory<ProductListIntentDispatcher> {
  private Provider<Fragment> fragmentProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<CategoryHelperV2> categoryHelperProvider;

  @Override
  public ProductListIntentDispatcher get() {
    // This class keeps no dispatcher itself; each call queries all four providers again before
    // delegating.
    return provideProductListIntentDispatcher(fragmentProvider.get(), schemeHandlerProvider.get(), globalDispatcherProvider.get(), categoryHelperProvider.get());
  }

  public static ProductListIntentDispatcher provideProductListIntentDispatcher(Fragment fragment,
      SchemeHandler schemeHandler, GlobalDispatcher globalDispatcher,
      CategoryHelperV2 categoryHelper) {
    return Preconditions.d(TravelDetailFragmentModule.Companion.provideProductListIntentDispatcher(fragment, schemeHandler, globalDispatcher, categoryHelper));
  }
}
