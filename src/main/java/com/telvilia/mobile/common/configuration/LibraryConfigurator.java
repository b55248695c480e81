/*
 * Static entry points set up monitoring, loggers, the error collector, Firebase and network
 * monitoring for an Application. Most of them switch their behaviour on a ConfigType.
 * LAZY_DEVICE_USER is shared state: the user agent, uuid and other user fields that the loggers
 * and data providers attach are read from it each time those run. ROBOLECTRIC swaps in a no-op log
 * sender and a test-mode error collector. initLoggers runs initMollyLogger before it installs the
 * other log senders. No order is enforced between the separate init methods.
 */
package com.telvilia.mobile.common.configuration;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.CoupangDomain;
import com.telvilia.mobile.common.logger.CoupangDomainNameProvider;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.LogSender;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.internal.CoupangMultiTrackingLogSender;
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester;
import com.telvilia.mobile.common.logger.requester.FacebookLogRequester;
import com.telvilia.mobile.common.logger.requester.LumberjackRequester;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.sender.FalconSender;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.legacy.common.TrackingType;
import com.telvilia.mobile.foundation.platform.ActivityLifecycleAdapter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.net.NetworkConnectivity;
import com.telvilia.mobile.logger.Configuration;
import com.telvilia.mobile.logger.Molly;
import com.telvilia.mobile.monitoring.DataProvider;
import com.telvilia.mobile.monitoring.ErrorCollector;
import com.telvilia.mobile.monitoring.Initializer;
import com.telvilia.mobile.monitoring.crash.BuildType;
import com.telvilia.mobile.tti.Falcon;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class LibraryConfigurator {
    public enum ConfigType {
        RELEASE,
        DEVELOP,
        ROBOLECTRIC
    }

    /**
     * Resolved from CommonModule.DEVICE_USER on first get(); exposed so tests can reach the same
     * device user the initialisers use.
     */
    @VisibleForTesting
    public static final ModuleLazy<DeviceUser> LAZY_DEVICE_USER = new ModuleLazy<>(CommonModule.DEVICE_USER);

    /**
     * ROBOLECTRIC gets a LogSender whose two methods discard their input. Every other type gets a
     * multi-tracking sender built from the device user and the Lumberjack requester singleton.
     */
    private static LogSender createLogSender(Application application, ConfigType configType) {
        return (configType == ConfigType.ROBOLECTRIC)
                ?
                new LogSender() {
                    @Override
                    public void sendLog(TrackingType trackingType, Map<TrackingKey, String> logParams) {
                    }

                    @Override
                    public void sendEvent(EventModel eventModel) {
                    }
                }
                :
                new CoupangMultiTrackingLogSender(application, LAZY_DEVICE_USER.get(), LumberjackRequester.getInstance());
    }

    /**
     * Both parameters may be null, and a null configType falls through the nested ternary below.
     * Examples: RELEASE gives PROD, DEVELOP gives DEV, and ROBOLECTRIC or null gives RC.
     */
    public static void initMonitoring(@Nullable Application application, @Nullable ConfigType configType) {
        // Maps a domain string to a CoupangDomain name; empty strings and values fromValue cannot
        // match both become COMMON.
        Function1<String, String> domainTransformer = (domainString) -> {
            if (TextUtils.isEmpty(domainString)) {
                return CoupangDomain.COMMON.toString();
            }
            CoupangDomain domain = CoupangDomain.Companion.fromValue(domainString);
            return (domain == null ? CoupangDomain.COMMON : domain).toString();
        };

        // Reads the device user each time the provider is invoked, so the reported values track
        // the current user rather than the user at startup.
        DataProvider dataProvider = () -> {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("userAgent", LAZY_DEVICE_USER.get().getUserAgent());
            dataMap.put("uuid", LAZY_DEVICE_USER.get().getUuid());
            dataMap.put("memberSrl", LAZY_DEVICE_USER.get().getMemberSrl());
            return dataMap;
        };

        // The three monitoring switches are passed as method references, not evaluated values, so
        // the monitoring library can query them when it needs them.
        Initializer.Configuration configuration = new Initializer.Configuration(
                ConfigType.RELEASE == configType ?
                        BuildType.PROD : ConfigType.DEVELOP == configType?
                        BuildType.DEV : BuildType.RC,
                CommonABTest::isMonitoringEnabled,
                CommonABTest::isMonitoringCrashEnabled,
                CommonABTest::isTraceMonitoringEnabled,
                domainTransformer,
                dataProvider
        );
        Initializer.INSTANCE.initialize(application, configuration);
    }

    public static void initMollyLogger(Application application, ConfigType configType, String domain) {
        // Logging is on for every non-RELEASE type. In RELEASE it is on only when the device user
        // has a non-empty debug log key.
        boolean available = StringUtil.isNotEmpty(LAZY_DEVICE_USER.get().getDebugLogKey());
        boolean enable = configType != ConfigType.RELEASE || available;

        Configuration config = Configuration.builder().service("coupang").logEnabled(enable).scheme("https")
                .commonParams(LumberjackRequester.getCommonParams(LAZY_DEVICE_USER.get()))
                .userParams(LumberjackRequester.getUserParams(LAZY_DEVICE_USER.get()))
                .domain(domain)
                .build();

        // With a null application the Molly.init step is skipped, but the configuration below is
        // still applied.
        if (application != null) {
            Molly.init(application);
        }

        Molly.setConfiguration(config);
    }

    /**
     * Molly is configured first; then the FluentLogger sender, the external URL and Facebook
     * requesters, and the Falcon sender are installed in that order.
     */
    public static void initLoggers(Application application, String domain, ConfigType configType) {
        initMollyLogger(application, configType, domain);

        LogSender logSender = createLogSender(application, configType);
        FluentLogger.setLogSender(logSender);
        ExternalUrlLogRequester.init(application);
        FacebookLogRequester.init(application);

        Falcon.setSender(new FalconSender(LAZY_DEVICE_USER.get()));
    }

    public static void initErrorCollector(Application application, ConfigType configType) {
        // Test mode returns early, so no debug flag, domain name provider, data provider or crash
        // report is set up.
        if (configType == ConfigType.ROBOLECTRIC) {
            ErrorCollector.with(application).testMode(true).init();
            return;
        }

        // Debug mode is on for any type other than RELEASE. The data provider reads the device
        // user on each call and reports only the user agent and uuid.
        ErrorCollector.Initializer initializer = ErrorCollector.with(application)
                .debug(configType != ConfigType.RELEASE)
                .domainNameProvider(new CoupangDomainNameProvider())
                .dataProvider(() -> {
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("userAgent", LAZY_DEVICE_USER.get().getUserAgent());
                    dataMap.put("uuid", LAZY_DEVICE_USER.get().getUuid());
                    return dataMap;
                });

        // Crash reporting through ErrorCollector is switched on only when
        // isMonitoringCrashEnabled() returns false.
        if (!CommonABTest.isMonitoringCrashEnabled()) {
            initializer.enableCrashReport();
        }

        initializer.init();
    }

    public static void initFirebase(Application application, ConfigType configType) {
        FirebaseApp.initializeApp(application.getApplicationContext());
        // Crashlytics collection is disabled only for DEVELOP; RELEASE and ROBOLECTRIC keep the
        // default collection setting.
        if (configType == ConfigType.DEVELOP) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
        }

        // Each time an activity resumes, its simple class name and Chromium version are written as
        // Crashlytics custom keys, so a later crash report carries the last resumed screen.
        application.registerActivityLifecycleCallbacks(
                new ActivityLifecycleAdapter() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        FirebaseCrashlytics.getInstance().setCustomKey("LATEST_ACTIVITY", activity.getClass().getSimpleName());
                        FirebaseCrashlytics.getInstance().setCustomKey("CHROMIUM_VERSION", DeviceInfoUtil.getChromiumVersion(activity));
                    }
                }
        );
    }

    public static void initNetworkConnectivity(Application application) {
        // init must come before startMonitoring, which relies on the application that init stores.
        NetworkConnectivity.init(application);
        NetworkConnectivity.startMonitoring();
    }
}
