/*
 * Exposes singleton-component bindings to code that Hilt does not inject. Such code obtains an
 * implementation of this interface through Hilt's EntryPoints lookup and then calls the getter it
 * needs. Each getter's return type, plus any qualifier, is the binding key Dagger resolves, and
 * method names play no part in the lookup. Dagger checks every key at compile time, so a getter
 * whose type has no binding reachable from the singleton component fails the build.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.abtest.extentions.ABTestManager;
import com.telvilia.mobile.common.abtest.holdout.CommonABTestMapHoldout;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.configuration.ContextConfigurationUpdater;
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.common.data.datasource.WebLocalDataSource;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.data.repository.ShortcutTooltipExposureRepository;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreference;
import com.telvilia.mobile.common.data.sharedpref.CacheFileManager;
import com.telvilia.mobile.common.data.sharedpref.UISharedPreferences;
import com.telvilia.mobile.common.data.sharedpref.WebViewDataSharedPref;
import com.telvilia.mobile.common.domain.share.ShareOption;
import com.telvilia.mobile.common.domainmodel.category.CategoryManager;
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManager;
import com.telvilia.mobile.common.event.channel.ChannelManager;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.lego.LegoExposureManager;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.facade.IErrorCollectorFacade;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.module.region.DisparityComponentProviderImpl;
import com.telvilia.mobile.common.mornitoring.referrer.InstallReferrerHandler;
import com.telvilia.mobile.common.mornitoring.referrer.PageHistoryStore;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.PcidVerification;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.ImageProfileManager;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.util.file.AppConstants;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.signature.SignatureSdkFacade;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Installing in SingletonComponent limits the getters to bindings visible from the
 * application-wide component. A type bound only in a narrower component, such as an
 * activity-retained one, cannot be returned here.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CommonModuleEntryPoint {
  @NotNull
  AppConstants getAppConstants();

  @NotNull
  LayoutMapConfigurationStore getLayoutMapConfigurationStore();

  @NotNull
  ApplicationCodeDataSource getApplicationCodeDataSource();

  @NotNull
  LegoWidgetDataTypeManager getLegoWidgetDataTypeManager();

  @PackageName
  @NotNull
  String getPackageName();

  /**
   * Resolved through the module method wrapped by
   * CommonSingletonModule_Companion_ProvideABTestMapFactory. Its Singleton scope metadata means
   * repeated calls within one component return the same map instance.
   */
  @NotNull
  ABTestMap getAbtestMap();

  @NotNull
  WebLocalDataSource getWebLocalDataSource();

  @NotNull
  CoupangNetwork getNetwork();

  @NotNull
  FacebookLogger getFacebookLogger();

  @NotNull
  DialogWrapper getDialogWrapper();

  @NotNull
  RegionBehaviorProvider getRegionBehaviorProvider();

  @NotNull
  ResourceWrapper getResourceWrapper();

  @NotNull
  CategoryManager getCategoryManager();

  @NotNull
  DeviceUser getDeviceUser();

  @NotNull
  TTILoggerProvider getTtiLoggerProvider();

  @NotNull
  UISharedPreferences getUiSharedPreferences();

  @NotNull
  CampaignLogProvider getCampaignLogProvider();

  /**
   * The ShareOption type argument is part of the key. Only a binding for exactly
   * DisparityComponentProviderImpl<ShareOption> satisfies this getter, not one for another type
   * argument or for the raw type.
   */
  @NotNull
  DisparityComponentProviderImpl<ShareOption> getDisparityShareOptionProvider();

  @NotNull
  CurrencyBehaviorProvider getCurrencyBehaviorProvider();

  @NotNull
  LocaleBehaviorProvider getLocaleBehaviorProvider();

  @NotNull
  ApplicationThemeProvider getApplicationThemeProvider();

  /**
   * Backed by the Singleton-scoped binding built in
   * CommonSingletonModule_Companion_BindDefaultLayoutMapRepositoryFactory, so one component hands
   * out a single repository instance.
   */
  @NotNull
  DefaultLayoutMapRepository getDefaultLayoutMapRepository();

  @NotNull
  LegoExposureManager getLegoExposureManager();

  @NotNull
  CacheFileManager getCacheFileManager();

  @NotNull
  AutoEasyLoginLogger getAutoEasyLoginLogger();

  @NotNull
  PcidVerification getPcidVerification();

  @NotNull
  InstallReferrerHandler getInstallReferrerHandler();

  @NotNull
  IntentValidator getIntentValidator();

  @NotNull
  CrashlyticsWrapper getCrashlytics();

  @NotNull
  HostUrlsProvider getHostUrlsProvider();

  @NotNull
  ExposurePresenter getExposurePresenter();

  @NotNull
  NetworkUtilProvider getNetworkUtilProvider();

  @NotNull
  NetworkInfoProvider getNetworkInfoProvider();

  @NotNull
  UrlParamsBuilderProvider getUrlParamsBuilderProvider();

  /**
   * Served by the Singleton-scoped binding in
   * CommonSingletonModule_Companion_ProvideABTestManagerFactory, which builds the manager around
   * an IABTestDelegate taken from the graph.
   */
  @NotNull
  ABTestManager getABTestManager();

  @NotNull
  ContextConfigurationUpdater getContextConfigurationUpdater();

  @NotNull
  DeviceInfoProvider getDeviceInfoProvider();

  @NotNull
  FontScaleInfoProvider getFontScaleInfoProvider();

  @NotNull
  ShortcutTooltipExposureRepository getShortcutTooltipExposureRepository();

  @NotNull
  WebViewDataSharedPref getWebViewDataSharedPref();

  @NotNull
  AppInfoSharedPreference getAppInfoSharedPreference();

  @NotNull
  ImageProfileManager getImageProfileManager();

  @NotNull
  EcommerceAbnormalApiValidatorProvider getValidatorProvider();

  @NotNull
  ChannelManager getChannelManager();

  @NotNull
  GlobalDispatcher getGlobalDispatcher();

  @NotNull
  SignatureSdkFacade getSignatureSdkFacade();

  @NotNull
  AppLaunchLogger getAppLaunchLogger();

  @NotNull
  EngModeWrapper getEngModeWrapper();

  @NotNull
  SchemeHandler getSchemeHandler();

  @NotNull
  PageHistoryStore getPageHistoryStore();

  @NotNull
  AvailabilityLogger getAvailabilityLogger();

  @NotNull
  IErrorCollectorFacade getErrorCollectorFacade();

  @NotNull
  ReferrerStore getReferrerStore();

  /**
   * As with every getter here, the object is produced when the getter is called. An unscoped
   * binding yields a new object on each call, while a scoped one is created once and then reused.
   */
  @NotNull
  CommonABTestMapHoldout getCommonABTestMapHoldout();
}
