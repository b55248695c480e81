/*
 * Dagger members injector that fills thirteen dependency fields of IntroFragment. injectMembers
 * reads each Provider once and passes the value to the matching static setter. Each setter writes
 * the field directly, so those fields must be non-private and visible in this package. The setters
 * can also be called one at a time to set a single field.
 */
package com.telvilia.mobile.domain.startup.region.view;

import com.telvilia.mobile.common.i18n.data.sharedpref.RegionSharedPreference;
import com.telvilia.mobile.common.i18n.locale.ApplicationLanguageProvider;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.intro.common.entrance.EntranceService;
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger;
import com.telvilia.mobile.domain.intro.common.module.IntroFragmentProvider;
import com.telvilia.mobile.domain.startup.region.domain.SelectMarketUseCase;
import com.telvilia.mobile.domain.startup.region.repository.PendingLogRepository;
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.view.SplashIntentParameterBuilder;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class IntroFragment_MembersInjector implements MembersInjector<IntroFragment> {
  /**
   * Raw Provider fields, one per injected field; each get result is cast to the field's declared
   * type inside injectMembers.
   */
  private Provider abTestMapProvider;

  private Provider regionBehaviorProvider;

  private Provider localeBehaviorProvider;

  private Provider applicationLanguageProvider;

  private Provider entranceServiceProvider;

  private Provider crashlyticsWrapperProvider;

  /**
   * Supplies an IntroFragmentProvider object, not the fragment itself.
   */
  private Provider introFragmentProvider;

  private Provider regionSharedPreferenceProvider;

  private Provider selectMarketUseCaseProvider;

  private Provider disparityComponentProviderProvider;

  private Provider pendingLogRepositoryProvider;

  private Provider introLoggerProvider;

  private Provider splashIntentParameterBuilderProvider;

  @Override
  public void injectMembers(IntroFragment instance) {
    // Providers are queried in this fixed order, once per injection, so a provider that throws
    // leaves every field below it unset.
    injectAbTestMap(instance, (ABTestMap) abTestMapProvider.get());
    injectRegionBehaviorProvider(instance, (RegionBehaviorProvider) regionBehaviorProvider.get());
    injectLocaleBehaviorProvider(instance, (LocaleBehaviorProvider) localeBehaviorProvider.get());
    injectApplicationLanguageProvider(instance, (ApplicationLanguageProvider) applicationLanguageProvider.get());
    injectEntranceService(instance, (EntranceService) entranceServiceProvider.get());
    injectCrashlyticsWrapper(instance, (CrashlyticsWrapper) crashlyticsWrapperProvider.get());
    injectIntroFragmentProvider(instance, (IntroFragmentProvider) introFragmentProvider.get());
    injectRegionSharedPreference(instance, (RegionSharedPreference) regionSharedPreferenceProvider.get());
    injectSelectMarketUseCase(instance, (SelectMarketUseCase) selectMarketUseCaseProvider.get());
    injectDisparityComponentProvider(instance, (DisparityComponentProvider) disparityComponentProviderProvider.get());
    // pendingLogRepository and introLogger are injected separately even though IntroLoggerImpl is
    // also built with a PendingLogRepository; whether they share one instance depends on the
    // bindings.
    injectPendingLogRepository(instance, (PendingLogRepository) pendingLogRepositoryProvider.get());
    injectIntroLogger(instance, (IntroLogger) introLoggerProvider.get());
    injectSplashIntentParameterBuilder(instance, (SplashIntentParameterBuilder) splashIntentParameterBuilderProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so a null value is stored as is.
   */
  public static void injectAbTestMap(IntroFragment instance, ABTestMap abTestMap) {
    instance.abTestMap = abTestMap;
  }

  public static void injectRegionBehaviorProvider(IntroFragment instance,
      RegionBehaviorProvider regionBehaviorProvider) {
    instance.regionBehaviorProvider = regionBehaviorProvider;
  }

  public static void injectLocaleBehaviorProvider(IntroFragment instance,
      LocaleBehaviorProvider localeBehaviorProvider) {
    instance.localeBehaviorProvider = localeBehaviorProvider;
  }

  public static void injectApplicationLanguageProvider(IntroFragment instance,
      ApplicationLanguageProvider applicationLanguageProvider) {
    instance.applicationLanguageProvider = applicationLanguageProvider;
  }

  public static void injectEntranceService(IntroFragment instance,
      EntranceService entranceService) {
    instance.entranceService = entranceService;
  }

  public static void injectCrashlyticsWrapper(IntroFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectIntroFragmentProvider(IntroFragment instance,
      IntroFragmentProvider introFragmentProvider) {
    instance.introFragmentProvider = introFragmentProvider;
  }

  public static void injectRegionSharedPreference(IntroFragment instance,
      RegionSharedPreference regionSharedPreference) {
    instance.regionSharedPreference = regionSharedPreference;
  }

  public static void injectSelectMarketUseCase(IntroFragment instance,
      SelectMarketUseCase selectMarketUseCase) {
    instance.selectMarketUseCase = selectMarketUseCase;
  }

  public static void injectDisparityComponentProvider(IntroFragment instance,
      DisparityComponentProvider disparityComponentProvider) {
    instance.disparityComponentProvider = disparityComponentProvider;
  }

  public static void injectPendingLogRepository(IntroFragment instance,
      PendingLogRepository pendingLogRepository) {
    instance.pendingLogRepository = pendingLogRepository;
  }

  /**
   * The field is typed as the IntroLogger interface, not IntroLoggerImpl, so any bound
   * implementation fits.
   */
  public static void injectIntroLogger(IntroFragment instance, IntroLogger introLogger) {
    instance.introLogger = introLogger;
  }

  public static void injectSplashIntentParameterBuilder(IntroFragment instance,
      SplashIntentParameterBuilder splashIntentParameterBuilder) {
    // Last field set; a field that has a setter but no matching line in injectMembers stays unset
    // after injection.
    instance.splashIntentParameterBuilder = splashIntentParameterBuilder;
  }
}
