/*
 * Dagger factory for LinkCategoryGroupNavigatorImpl. get() resolves the context, scheme handler,
 * global dispatcher and category helper from their providers at call time. It passes the delegate
 * provider itself without calling it, so the navigator receives a javax.inject.Provider it can
 * resolve later. The metadata records the Hilt ActivityContext qualifier.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule;

import android.content.Context;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class LinkCategoryGroupNavigatorImpl_Factory implements Factory<LinkCategoryGroupNavigatorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<GlobalDispatcher> globalDispatcherProvider;

  /**
   * Raw Provider with no type argument; it is handed over as is rather than resolved, so its
   * element type is fixed only where the navigator uses it.
   */
  private final Provider delegateProvider;

  private final Provider<CategoryHelperV2> categoryHelperProvider;

  public LinkCategoryGroupNavigatorImpl_Factory(Provider<Context> contextProvider,
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider<GlobalDispatcher> globalDispatcherProvider,
      Provider delegateProvider,
      Provider<CategoryHelperV2> categoryHelperProvider) {
    this.contextProvider = contextProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.globalDispatcherProvider = globalDispatcherProvider;
    this.delegateProvider = delegateProvider;
    this.categoryHelperProvider = categoryHelperProvider;
  }

  @Override
  public LinkCategoryGroupNavigatorImpl get() {
    // Each get() builds a new navigator and queries the four resolved providers again.
    return newInstance(contextProvider.get(), schemeHandlerProvider.get(), globalDispatcherProvider.get(), delegateProvider, categoryHelperProvider.get());
  }

  public static LinkCategoryGroupNavigatorImpl newInstance(Context context,
      SchemeHandler schemeHandler, GlobalDispatcher globalDispatcher,
      javax.inject.Provider delegate,
      CategoryHelperV2 categoryHelper) {
    return new LinkCategoryGroupNavigatorImpl(context, schemeHandler, globalDispatcher, delegate, categoryHelper);
  }
}
