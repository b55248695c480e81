/*
 * Gives CategoryListItemView its scheme handler, referrer store and global dispatcher by writing
 * the view's package-private fields directly. injectMembers takes one instance from each provider
 * and passes it to the matching static setter, casting each one because the providers are untyped.
 * The static setters also let a single field be injected on its own.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CategoryListItemView_MembersInjector implements MembersInjector<CategoryListItemView> {
  private Provider schemeHandlerProvider;
  
  private Provider referrerStoreProvider;
  
  private Provider globalDispatcherProvider;
  
  public static void injectGlobalDispatcher(CategoryListItemView instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }
  
  public static void injectReferrerStore(CategoryListItemView instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }
  
  public static void injectSchemeHandler(CategoryListItemView instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }
  
  /**
   * Fields are filled in the order the providers are read: scheme handler, referrer store, then
   * global dispatcher.
   */
  @Override
  public void injectMembers(CategoryListItemView instance) {
    injectSchemeHandler(instance, (SchemeHandler) this.schemeHandlerProvider.get());
    injectReferrerStore(instance, (ReferrerStore) this.referrerStoreProvider.get());
    injectGlobalDispatcher(instance, (GlobalDispatcher) this.globalDispatcherProvider.get());
  }
}
