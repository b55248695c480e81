/*
 * Fills eight dependency fields of a ServiceSelectionFragment. injectMembers asks each provider
 * for a value and hands it to the matching static setter, which writes the field with a plain
 * assignment. Every setter it uses is defined here, and none calls another injector. The setters
 * are public and static and keep no state, so any one of them can be invoked outside injectMembers
 * to set a single field.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.mycoupang.monitoring.logger.ServiceSelectionLogger;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ServiceSelectionFragment_MembersInjector implements MembersInjector<ServiceSelectionFragment> {
  /**
   * There is one provider per field, each read exactly once per injectMembers call. The scope of
   * the binding, not this class, decides whether two injections receive the same object.
   */
  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private Provider<DisparityComponentProvider> disparityComponentProvider;

  private Provider<ServiceSelectionLogger> serviceSelectionLoggerProvider;

  private Provider<LanguageConfigurationProvider> languageConfigurationProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  /**
   * Runs the setters for tab menu, title bar, region, locale, disparity, logger, language
   * configuration and theme, in that order. The order in which the setters are declared below
   * differs and has no effect. If a get() throws, the setters before it have already written their
   * fields.
   */
  @Override
  public void injectMembers(final ServiceSelectionFragment instance) {
    ServiceSelectionFragment_MembersInjector.injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    ServiceSelectionFragment_MembersInjector.injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    ServiceSelectionFragment_MembersInjector.injectRegionBehaviorProvider(instance, regionBehaviorProvider.get());
    ServiceSelectionFragment_MembersInjector.injectLocaleBehaviorProvider(instance, localeBehaviorProvider.get());
    ServiceSelectionFragment_MembersInjector.injectDisparityComponentProvider(instance, disparityComponentProvider.get());
    ServiceSelectionFragment_MembersInjector.injectServiceSelectionLogger(instance, serviceSelectionLoggerProvider.get());
    ServiceSelectionFragment_MembersInjector.injectLanguageConfigurationProvider(instance, languageConfigurationProvider.get());
    ServiceSelectionFragment_MembersInjector.injectApplicationThemeProvider(instance, applicationThemeProvider.get());
  }

  /**
   * Assigns the language configuration reference; nothing is read from it here.
   */
  public static void injectLanguageConfigurationProvider(final ServiceSelectionFragment instance,
      final LanguageConfigurationProvider languageConfigurationProvider) {
    instance.languageConfigurationProvider = languageConfigurationProvider;
  }

  public static void injectLocaleBehaviorProvider(final ServiceSelectionFragment instance,
      final LocaleBehaviorProvider localeBehaviorProvider) {
    instance.localeBehaviorProvider = localeBehaviorProvider;
  }

  public static void injectRegionBehaviorProvider(final ServiceSelectionFragment instance,
      final RegionBehaviorProvider regionBehaviorProvider) {
    instance.regionBehaviorProvider = regionBehaviorProvider;
  }

  /**
   * Plain assignment with no null check, so a null argument is stored as null.
   */
  public static void injectDisparityComponentProvider(final ServiceSelectionFragment instance,
      final DisparityComponentProvider disparityComponentProvider) {
    instance.disparityComponentProvider = disparityComponentProvider;
  }

  /**
   * Stores the logger object; no event is logged during injection.
   */
  public static void injectServiceSelectionLogger(final ServiceSelectionFragment instance,
      final ServiceSelectionLogger serviceSelectionLogger) {
    instance.serviceSelectionLogger = serviceSelectionLogger;
  }

  public static void injectTabMenuHelper(final ServiceSelectionFragment instance,
      final TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  /**
   * Writes the same kind of theme dependency that the activity injector sets; each injector has
   * its own provider, so whether they share one instance depends on scope.
   */
  public static void injectApplicationThemeProvider(final ServiceSelectionFragment instance,
      final ApplicationThemeProvider applicationThemeProvider) {
    instance.applicationThemeProvider = applicationThemeProvider;
  }

  /**
   * Last declared setter; it overwrites any title bar builder stored earlier.
   */
  public static void injectTitleBarBuilder(final ServiceSelectionFragment instance,
      final TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
