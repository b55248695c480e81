/*
 * Fills three dependencies of GenericBottomSheetFragment: the logger, the global dispatcher and
 * the scheme handler. injectMembers takes one instance from each provider and hands it to a static
 * setter. Each setter assigns the value straight to the fragment's field, so those fields cannot
 * be private.
 */
package com.telvilia.mobile.commonui.fragment.genericbottomsheet;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.logger.CommonBottomSheetLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GenericBottomSheetFragment_MembersInjector implements MembersInjector<GenericBottomSheetFragment> {
  private Provider<CommonBottomSheetLogger> loggerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  /**
   * Static, so other injection code can set the field without a MembersInjector instance.
   */
  public static void injectLogger(GenericBottomSheetFragment instance,
      CommonBottomSheetLogger logger) {
    instance.commonBottomSheetLogger = logger;
  }

  public static void injectGlobalDispatcher(GenericBottomSheetFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectSchemeHandler(GenericBottomSheetFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  @Override
  public void injectMembers(GenericBottomSheetFragment instance) {
    // Order is dispatcher, scheme handler, then logger. If a provider's get throws, the fields
    // after it stay unset.
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }
}
