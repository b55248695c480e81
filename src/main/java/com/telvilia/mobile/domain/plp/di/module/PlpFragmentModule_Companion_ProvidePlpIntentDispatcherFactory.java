/*
 * Dagger factory that builds a PlpIntentDispatcher from a Fragment, a SchemeHandler, a
 * GlobalDispatcher and a CategoryHelperV2 by passing them to
 * PlpFragmentModule.Companion.createPlpIntentDispatcher. get() resolves the four inputs from their
 * providers, and the static method accepts them already resolved so generated component code can
 * call the creator directly.
 */
package com.telvilia.mobile.domain.plp.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.PlpIntentDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * FragmentScoped is only recorded as metadata; this class keeps no instance, so each get()
 * produces a new dispatcher.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class PlpFragmentModule_Companion_ProvidePlpIntentDispatcherFactory implements Factory<PlpIntentDispatcher> {
  private Provider<Fragment> fragmentProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<CategoryHelperV2> categoryHelperProvider;

  @Override
  public PlpIntentDispatcher get() {
    // Java evaluates these arguments left to right, so the fragment provider is asked first and
    // the category helper last.
    return providePlpIntentDispatcher(fragmentProvider.get(), schemeHandlerProvider.get(), globalDispatcherProvider.get(), categoryHelperProvider.get());
  }

  public static PlpIntentDispatcher providePlpIntentDispatcher(Fragment fragment,
      SchemeHandler schemeHandler, GlobalDispatcher globalDispatcher,
      CategoryHelperV2 categoryHelper) {
    return Preconditions.d(PlpFragmentModule.Companion.createPlpIntentDispatcher(fragment, schemeHandler, globalDispatcher, categoryHelper));
  }
}
