/*
 * Fills the dependency fields of a CategoryTreeNavigationFragment. injectMembers resolves three
 * Provider fields with get() and hands each value to a static setter that writes one fragment
 * field. The fourth Provider is stored as is in themeMenuIntentBuilderProvider.
 */
package com.telvilia.mobile.domain.category.view.fragment;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CategoryTreeNavigationFragment_MembersInjector implements MembersInjector<CategoryTreeNavigationFragment> {
  private Provider titleBarBuilderProvider;

  private Provider globalDispatcherProvider;

  private Provider schemeHandlerProvider;

  /**
   * Never resolved here; the fragment receives the Provider itself.
   */
  private Provider remoteIntentBuilderProvider;

  public static void injectGlobalDispatcher(CategoryTreeNavigationFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectSchemeHandler(CategoryTreeNavigationFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectProvider(CategoryTreeNavigationFragment instance,
      javax.inject.Provider provider) {
    instance.themeMenuIntentBuilderProvider = provider;
  }

  public static void injectTitleBarBuilder(CategoryTreeNavigationFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  @Override
  public void injectMembers(CategoryTreeNavigationFragment instance) {
    // Order: dispatcher, scheme handler, title bar builder, then the intent builder provider; each
    // get() runs when this method is called.
    injectGlobalDispatcher(instance, (GlobalDispatcher) globalDispatcherProvider.get());
    injectSchemeHandler(instance, (SchemeHandler) schemeHandlerProvider.get());
    injectTitleBarBuilder(instance, (TitleBarBuilder) titleBarBuilderProvider.get());
    injectProvider(instance, remoteIntentBuilderProvider);
  }
}
