/*
 * Fills four fields of a NewProductListFragment from providers. The constructor stores one
 * provider per dependency, and injectMembers asks each provider for a value and hands it to a
 * static setter that writes the field directly. Each static setter can also be called alone to set
 * a single field.
 */
package com.telvilia.mobile.domain.search.presentation.view.bottomsheet;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.logger.CommonBottomSheetLogger;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NewProductListFragment_MembersInjector implements MembersInjector<NewProductListFragment> {
  /**
   * Providers are read only in injectMembers, so each value is fetched at injection time, not at
   * construction.
   */
  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<GlobalDispatcher> globalDispatcherProvider;

  private final Provider<CommonBottomSheetLogger> commonBottomSheetLoggerProvider;

  private final Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  /**
   * Stores the providers without calling them; a null provider fails only when injectMembers calls
   * get().
   */
  public NewProductListFragment_MembersInjector(Provider<SchemeHandler> schemeHandlerProvider,
      Provider<GlobalDispatcher> globalDispatcherProvider,
      Provider<CommonBottomSheetLogger> commonBottomSheetLoggerProvider,
      Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider) {
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.globalDispatcherProvider = globalDispatcherProvider;
    this.commonBottomSheetLoggerProvider = commonBottomSheetLoggerProvider;
    this.commonListAdapterFactoryProvider = commonListAdapterFactoryProvider;
  }

  @Override
  public void injectMembers(NewProductListFragment instance) {
    // Values are fetched and assigned in this order; if one get() throws, the fields before it
    // stay set and the rest keep their old values.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectCommonBottomSheetLogger(instance, commonBottomSheetLoggerProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
  }

  /**
   * Plain assignment with no checks, so a null argument leaves the field null.
   */
  public static void injectSchemeHandler(NewProductListFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectGlobalDispatcher(NewProductListFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectCommonBottomSheetLogger(NewProductListFragment instance,
      CommonBottomSheetLogger commonBottomSheetLogger) {
    instance.commonBottomSheetLogger = commonBottomSheetLogger;
  }

  public static void injectCommonListAdapterFactory(NewProductListFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }
}
