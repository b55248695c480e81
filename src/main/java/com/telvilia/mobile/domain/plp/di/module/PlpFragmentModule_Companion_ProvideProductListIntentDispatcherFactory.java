/*
 * Dagger factory producing the ProductListIntentDispatcher binding from the same four inputs as
 * the PLP dispatcher factory: fragment, scheme handler, global dispatcher and category helper.
 * These are handed to PlpFragmentModule.Companion.createProductListIntentDispatcher; get() fetches
 * them from providers, while the static method takes them directly.
 */
package com.telvilia.mobile.domain.plp.di.module;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class PlpFragmentModule_Companion_ProvideProductListIntentDispatcherFactory implements Factory<ProductListIntentDispatcher> {
  private Provider<Fragment> fragmentProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<CategoryHelperV2> categoryHelperProvider;

  @Override
  public ProductListIntentDispatcher get() {
    // Every provider is queried again on each call and the result is not stored here, so any reuse
    // across calls has to happen outside this class.
    return provideProductListIntentDispatcher(fragmentProvider.get(), schemeHandlerProvider.get(), globalDispatcherProvider.get(), categoryHelperProvider.get());
  }

  /**
   * Entry point for callers that already hold all four dependencies and do not need the providers.
   */
  public static ProductListIntentDispatcher provideProductListIntentDispatcher(Fragment fragment,
      SchemeHandler schemeHandler, GlobalDispatcher globalDispatcher,
      CategoryHelperV2 categoryHelper) {
    return Preconditions.d(PlpFragmentModule.Companion.createProductListIntentDispatcher(fragment, schemeHandler, globalDispatcher, categoryHelper));
  }
}
