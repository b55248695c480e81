/*
 * Fills the dependency fields of a CategoryMenuFragment. injectMembers takes a value from each
 * Provider field and passes it to a static setter that writes one fragment field. The remote
 * intent builder is the exception: the Provider object itself is stored, so the fragment receives
 * a provider rather than a value. The static setters can also be called alone to set a single
 * field.
 */
package com.telvilia.mobile.domain.category.view.fragment;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.category.logger.CategoryLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CategoryMenuFragment_MembersInjector implements MembersInjector<CategoryMenuFragment> {
  private Provider titleBarBuilderProvider;

  private Provider globalDispatcherProvider;

  private Provider schemeHandlerProvider;

  /**
   * Passed on as is; injectMembers never calls get() on it.
   */
  private Provider remoteIntentBuilderProvider;

  private Provider cartTooltipWrapperProvider;

  private Provider categoryLoggerProvider;

  public static void injectCartTooltipWrapper(CategoryMenuFragment instance,
      CartTooltipWrapper cartTooltipWrapper) {
    instance.cartTooltipWrapper = cartTooltipWrapper;
  }

  public static void injectGlobalDispatcher(CategoryMenuFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectCategoryLogger(CategoryMenuFragment instance, CategoryLogger logger) {
    instance.logger = logger;
  }

  public static void injectSchemeHandler(CategoryMenuFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectProvider(CategoryMenuFragment instance, javax.inject.Provider provider) {
    instance.themeCategoryMenuRemoteIntentBuilderProvider = provider;
  }

  public static void injectTitleBarBuilder(CategoryMenuFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  @Override
  public void injectMembers(CategoryMenuFragment instance) {
    // Fields are set in this order: dispatcher, scheme handler, title bar builder, logger, intent
    // builder provider, then cart tooltip wrapper. Each get() runs at the time of this call.
    injectGlobalDispatcher(instance, (GlobalDispatcher) globalDispatcherProvider.get());
    injectSchemeHandler(instance, (SchemeHandler) schemeHandlerProvider.get());
    injectTitleBarBuilder(instance, (TitleBarBuilder) titleBarBuilderProvider.get());
    injectCategoryLogger(instance, (CategoryLogger) categoryLoggerProvider.get());
    // Assigns the Provider to themeCategoryMenuRemoteIntentBuilderProvider without resolving it.
    injectProvider(instance, remoteIntentBuilderProvider);
    injectCartTooltipWrapper(instance, (CartTooltipWrapper) cartTooltipWrapperProvider.get());
  }
}
