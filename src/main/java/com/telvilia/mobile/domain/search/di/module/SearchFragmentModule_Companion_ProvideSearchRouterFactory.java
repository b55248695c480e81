/*
 * Builds the fragment-scoped SearchRouter from seven inputs. get() reads six of its providers and
 * passes their current values, plus the seventh provider object itself, to the static method. That
 * method hands everything to SearchFragmentModule.Companion.provideSearchRouter, runs the result
 * through Preconditions.d and casts it to SearchRouter. The factory holds no state beyond its
 * providers.
 */
package com.telvilia.mobile.domain.search.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchFragmentModule_Companion_ProvideSearchRouterFactory implements Factory<SearchRouter> {
   private Provider<Fragment> fragmentProvider;
   private Provider<GlobalDispatcher> globalDispatcherProvider;
   private Provider<SchemeHandler> schemeHandlerProvider;
   private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;
   private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;
   private Provider<MemberManager> memberManagerProvider;
   /**
    * Kept as a raw provider and passed along unread, so the router gets something it can ask for
    * values later instead of one value fixed at build time.
    */
   private Provider javaxProviderProvider;

   @Override
   public SearchRouter get() {
      return provideSearchRouter(this.fragmentProvider.get(), this.globalDispatcherProvider.get(), this.schemeHandlerProvider.get(), this.urlParamsBuilderProviderProvider.get(), this.crashlyticsWrapperProvider.get(), this.memberManagerProvider.get(), this.javaxProviderProvider);
   }

   /**
    * The last parameter is a javax.inject.Provider, not a value, so callers must pass a provider
    * here.
    */
   public static SearchRouter provideSearchRouter(Fragment fragment, GlobalDispatcher globalDispatcher, SchemeHandler schemeHandler, UrlParamsBuilderProvider urlParamsBuilderProvider, CrashlyticsWrapper crashlyticsWrapper, MemberManager memberManager, javax.inject.Provider javaxProvider) {
      return (SearchRouter)Preconditions.d(SearchFragmentModule.Companion.provideSearchRouter(fragment, globalDispatcher, schemeHandler, urlParamsBuilderProvider, crashlyticsWrapper, memberManager, javaxProvider));
   }
}
