/*
 * Dagger members injector for SplashActivity. It takes a value from each provider and writes it
 * into the activity's fields, first the two that belong to the shared base activity and then
 * SplashActivity's own four. The static inject methods assign the fields directly, so those fields
 * cannot be private.
 */
package com.telvilia.mobile.domain.startup.splash.view;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.util.AppIconChangeManager;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.home.common.AppStartTimeTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<AppStartTimeTracker> appStartTimeTrackerProvider;

  private Provider<AppIconChangeManager> appIconChangeManagerProvider;

  private Provider<AppLaunchLogger> appLaunchLoggerProvider;

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields are set first through CommonActivity_MembersInjector, then the four
    // SplashActivity fields. Each call takes a fresh get() from its provider.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectAppStartTimeTracker(instance, appStartTimeTrackerProvider.get());
    injectAppIconChangeManager(instance, appIconChangeManagerProvider.get());
    injectAppLaunchLogger(instance, appLaunchLoggerProvider.get());
  }

  // Writes the package-private field directly, which works only because this class shares
  // SplashActivity's package.
  public static void injectGlobalDispatcher(SplashActivity instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  // Same direct field write as above, for the start-time tracker that onCreate starts on a fresh
  // launch.
  public static void injectAppStartTimeTracker(SplashActivity instance,
      AppStartTimeTracker appStartTimeTracker) {
    instance.appStartTimeTracker = appStartTimeTracker;
  }

  // Sets the manager whose activateDummyAlias result decides whether onCreate restarts the app.
  public static void injectAppIconChangeManager(SplashActivity instance,
      AppIconChangeManager appIconChangeManager) {
    instance.appIconChangeManager = appIconChangeManager;
  }

  // Sets the logger that onCreate uses straight after super.onCreate, so it must be injected
  // before that point.
  public static void injectAppLaunchLogger(SplashActivity instance,
      AppLaunchLogger appLaunchLogger) {
    instance.appLaunchLogger = appLaunchLogger;
  }
}
