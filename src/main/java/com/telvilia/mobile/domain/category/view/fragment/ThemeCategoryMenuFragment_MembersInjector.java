/*
 * Fills the two dependency fields of a ThemeCategoryMenuFragment. injectMembers resolves each
 * Provider with get() and passes the value to a static setter that writes one fragment field;
 * either setter can also be called alone.
 */
package com.telvilia.mobile.domain.category.view.fragment;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.domain.category.logger.ThemeCategoryLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ThemeCategoryMenuFragment_MembersInjector implements MembersInjector<ThemeCategoryMenuFragment> {
  private Provider globalDispatcherProvider;

  private Provider themeCategoryLoggerProvider;

  public static void injectGlobalDispatcher(ThemeCategoryMenuFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectThemeCategoryLogger(ThemeCategoryMenuFragment instance,
      ThemeCategoryLogger logger) {
    instance.logger = logger;
  }

  @Override
  public void injectMembers(ThemeCategoryMenuFragment instance) {
    // The dispatcher is set before the logger, and both get() calls run when this method is
    // called.
    injectGlobalDispatcher(instance, (GlobalDispatcher) globalDispatcherProvider.get());
    injectThemeCategoryLogger(instance, (ThemeCategoryLogger) themeCategoryLoggerProvider.get());
  }
}
