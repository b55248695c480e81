/*
 * Supplies the FilterContract.ViewController for the product list, with metadata naming the
 * ActivityScoped scope and two qualifiers, PlpFilterController and SearchFilterViewFactory. get
 * resolves the FragmentActivity, ReferrerStore, ViewInteractorGlue and FilterViewFactory. The
 * static method hands these to PlpActivityModule.Companion.provideFilterViewController and returns
 * its result through Preconditions.d.
 */
package com.telvilia.mobile.domain.plp.di.module;

import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.filter.FilterViewFactory;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata({
    "com.telvilia.mobile.domain.plp.di.module.PlpFilterController",
    "com.telvilia.mobile.commonui.SearchFilterViewFactory"
})
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvideFilterViewControllerFactory implements Factory<FilterContract.ViewController> {
  // Typed as FragmentActivity rather than the plain Activity that the sibling factories take, so
  // this binding needs a FragmentActivity available in the graph.
  private Provider<FragmentActivity> activityProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ViewInteractorGlue> viewInteractorGlueProvider;

  private Provider<FilterViewFactory> filterViewFactoryProvider;

  @Override
  public FilterContract.ViewController get() {
    // Each of the four providers is read on every call, in the order the static method declares
    // its parameters.
    return provideFilterViewController(activityProvider.get(), referrerStoreProvider.get(), viewInteractorGlueProvider.get(), filterViewFactoryProvider.get());
  }

  public static FilterContract.ViewController provideFilterViewController(FragmentActivity activity,
      ReferrerStore referrerStore, ViewInteractorGlue viewInteractorGlue,
      FilterViewFactory filterViewFactory) {
    return Preconditions.d(PlpActivityModule.Companion.provideFilterViewController(activity, referrerStore, viewInteractorGlue, filterViewFactory));
  }
}
