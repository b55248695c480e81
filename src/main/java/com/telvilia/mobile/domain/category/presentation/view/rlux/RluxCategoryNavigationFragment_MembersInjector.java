/*
 * Injects four dependencies into RluxCategoryNavigationFragment by assigning its fields directly.
 * injectMembers resolves each provider with get and hands the value to the matching static setter.
 * The order is dispatcher, scheme handler, title bar builder, then configuration. Each static
 * setter can also be called on its own to set a single field without touching the others.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.category.common.module.RluxCategoryNavigationConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RluxCategoryNavigationFragment_MembersInjector implements MembersInjector<RluxCategoryNavigationFragment> {
  /**
   * Each provider is read on every injectMembers call, so whether the fragment gets a new or a
   * shared instance depends on that provider's binding.
   */
  private Provider<RluxCategoryNavigationConfiguration> configurationProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  @Override
  public void injectMembers(RluxCategoryNavigationFragment instance) {
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(RluxCategoryNavigationFragment instance,
      RluxCategoryNavigationConfiguration configuration) {
    // Writes the field directly, so the field must be reachable from this package rather than
    // private.
    instance.configuration = configuration;
  }

  public static void injectGlobalDispatcher(RluxCategoryNavigationFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectTitleBarBuilder(RluxCategoryNavigationFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectSchemeHandler(RluxCategoryNavigationFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }
}
