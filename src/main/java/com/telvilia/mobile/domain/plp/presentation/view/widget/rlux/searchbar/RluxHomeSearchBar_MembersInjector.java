/*
 * Dagger members injector for RluxHomeSearchBar that fills two fields, globalDispatcher and
 * logger, each from its own provider. On every call, injectMembers reads both providers and sets
 * the dispatcher first, then the logger. The static setters let either field be set on its own.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.domain.plp.monitoring.logger.RluxHomeSearchBarLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RluxHomeSearchBar_MembersInjector implements MembersInjector<RluxHomeSearchBar> {
  /**
   * Supplies the value that injectMembers passes to injectGlobalDispatcher.
   */
  private final Provider<GlobalDispatcher> globalDispatcherProvider;

  private final Provider<RluxHomeSearchBarLogger> loggerProvider;

  public RluxHomeSearchBar_MembersInjector(Provider<GlobalDispatcher> globalDispatcherProvider,
      Provider<RluxHomeSearchBarLogger> loggerProvider) {
    this.globalDispatcherProvider = globalDispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(RluxHomeSearchBar instance) {
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectGlobalDispatcher(RluxHomeSearchBar instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectLogger(RluxHomeSearchBar instance, RluxHomeSearchBarLogger logger) {
    // This is a direct assignment, so logger must be visible to this class in the same package.
    instance.logger = logger;
  }
}
