/*
 * Supplies the activity-scoped ProductListRouter. get resolves the Activity, SchemeHandler,
 * network client, GlobalDispatcher, MemberManager and CategoryHelperV2. The router gets Provider
 * objects, not values, for its two navigation inputs. The static method forwards all eight
 * arguments to PlpActivityModule.Companion.provideProductListRouter and returns its result through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.plp.di.module;

import android.app.Activity;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvideRouterFactory implements Factory<ProductListRouter> {
  private Provider<Activity> activityProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<CategoryHelperV2> categoryHelperProvider;

  /**
   * A raw Provider with no type argument; nothing in this class fixes what it yields.
   */
  private Provider firstNavigationProvider;

  private Provider secondNavigationProvider;

  /**
   * Six providers are read on each call, and the two navigation providers sit second and third
   * among provideRouter's arguments, right after the activity.
   */
  @Override
  public ProductListRouter get() {
    // the two navigation providers are handed over unresolved
    return provideRouter(activityProvider.get(), firstNavigationProvider, secondNavigationProvider, schemeHandlerProvider.get(), coupangNetworkProvider.get(), globalDispatcherProvider.get(), memberManagerProvider.get(), categoryHelperProvider.get());
  }

  /**
   * The navigation parameters are javax.inject.Provider while the fields are
   * dagger.internal.Provider, so passing the fields in get relies on the Dagger type being
   * assignable to the javax one.
   */
  public static ProductListRouter provideRouter(Activity activity,
      javax.inject.Provider firstNavigationProvider,
      javax.inject.Provider secondNavigationProvider,
      SchemeHandler schemeHandler, CoupangNetwork coupangNetwork,
      GlobalDispatcher globalDispatcher, MemberManager memberManager,
      CategoryHelperV2 categoryHelper) {
    return Preconditions.d(PlpActivityModule.Companion.provideProductListRouter(activity, firstNavigationProvider, secondNavigationProvider, schemeHandler, coupangNetwork, globalDispatcher, memberManager, categoryHelper));
  }
}
