/*
 * Dagger members injector for CategoryHomeSearchBar that assigns its globalDispatcher field. Each
 * time injectMembers runs, it takes a value from the provider. The static setter lets other code
 * inject a given dispatcher without going through the provider.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar;

import com.telvilia.mobile.common.landing.GlobalDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CategoryHomeSearchBar_MembersInjector implements MembersInjector<CategoryHomeSearchBar> {
  private final Provider<GlobalDispatcher> globalDispatcherProvider;

  public CategoryHomeSearchBar_MembersInjector(Provider<GlobalDispatcher> globalDispatcherProvider) {
    this.globalDispatcherProvider = globalDispatcherProvider;
  }

  @Override
  public void injectMembers(CategoryHomeSearchBar instance) {
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
  }

  public static void injectGlobalDispatcher(CategoryHomeSearchBar instance,
      GlobalDispatcher globalDispatcher) {
    // This is a direct field write, so the field needs at least package access in the view class.
    instance.globalDispatcher = globalDispatcher;
  }
}
