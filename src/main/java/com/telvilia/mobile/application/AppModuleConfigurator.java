/*
 * Runs the app's startup setup for one Application. The constructor registers a fixed list of
 * module exporters with a ModuleAssembler. The other package-private methods each set up one
 * library, preference store or subsystem, and a caller picks their order, since none calls another
 * except runStartupChecks. Shared state is the application reference, the assembler, and
 * process-wide singletons and shared preferences. Some steps read entries from ModuleManager when
 * they run: the network response parser, the notification app-state handler and the security tool
 * manager. So these entries must be available by then, which ties those steps to initModules
 * handing the exporters to the assembler.
 */
package com.telvilia.mobile.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.application.exporter.AppModuleExporter;
import com.telvilia.mobile.application.image.SharedPrefsCdnUriProvider;
import com.telvilia.mobile.common.configuration.LibraryConfigurator;
import com.telvilia.mobile.common.configuration.LibraryConfigurator.ConfigType;
import com.telvilia.mobile.common.files.AppInfoSharedPref;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.files.preference.CoupangSharedPref;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleAssembler;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.exporter.CommonModuleExporter;
import com.telvilia.mobile.common.network.serializer.GsonSerializer;
import com.telvilia.mobile.common.network.url.CoupangUrlRewriter;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.module.exporter.CommonUiModuleExporter;
import com.telvilia.mobile.domain.advertising.adlanding.exporter.AdvertisingModuleExporter;
import com.telvilia.mobile.domain.brandshop.exporter.BrandshopModuleExporter;
import com.telvilia.mobile.domain.cart.exporter.CartModuleExporter;
import com.telvilia.mobile.domain.category.exporter.CategoryModuleExporter;
import com.telvilia.mobile.domain.checkout.exporter.CheckoutModuleExporter;
import com.telvilia.mobile.domain.eats.exporter.EatsModuleExporter;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.eng.common.exporter.EngModuleExporter;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.domain.fbi.exporter.FbiModuleExporter;
import com.telvilia.mobile.domain.home.exporter.HomeModuleExporter;
import com.telvilia.mobile.domain.intro.crash.ActivityOnCrash;
import com.telvilia.mobile.domain.intro.exporter.IntroModuleExporter;
import com.telvilia.mobile.domain.livestream.exporter.LivestreamModuleExporter;
import com.telvilia.mobile.domain.livestream.player.PlayerFramework;
import com.telvilia.mobile.domain.loyalty.exporter.LoyaltyModuleExporter;
import com.telvilia.mobile.domain.member.exporter.MemberModuleExporter;
import com.telvilia.mobile.domain.member.login.common.LoginAccessTokenVerifier;
import com.telvilia.mobile.domain.member.login.common.LoginSessionKeyUpdater;
import com.telvilia.mobile.domain.mycoupang.exporter.MyCoupangModuleExporter;
import com.telvilia.mobile.domain.notification.common.channel.NotificationChannelManager;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.exporter.NotificationModuleExporter;
import com.telvilia.mobile.domain.notification.marketing.MarketingLifecycleLogger;
import com.telvilia.mobile.domain.plp.exporter.PlpModuleExporter;
import com.telvilia.mobile.domain.recentlyviewed.exporter.RecentlyViewedModuleExporter;
import com.telvilia.mobile.domain.review.exporter.ReviewModuleExporter;
import com.telvilia.mobile.domain.review.widget.cdm.DeliveryFeedbackHandler;
import com.telvilia.mobile.domain.rocketpay.exporter.RocketpayModuleExporter;
import com.telvilia.mobile.domain.sdp.exporter.SdpModuleExporter;
import com.telvilia.mobile.domain.search.exporter.SearchModuleExporter;
import com.telvilia.mobile.domain.security.common.module.SecurityModule;
import com.telvilia.mobile.domain.security.exporter.SecurityModuleExporter;
import com.telvilia.mobile.domain.seller.kotlin.presentation.exporter.SellerModuleExporter;
import com.telvilia.mobile.domain.share.exporter.ShareModuleExporter;
import com.telvilia.mobile.domain.travel.exporter.TravelModuleExporter;
import com.telvilia.mobile.domain.webview.common.module.exporter.WebViewModuleExporter;
import com.telvilia.mobile.domain.wish.exporter.WishModuleExporter;
import com.telvilia.mobile.foundation.cache.TrimMemoryManager;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.AppInfoUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageLoaderConfig;
import com.telvilia.mobile.network.core.NetworkConfigurator;
import com.telvilia.mobile.network.core.RequestManager;
import com.telvilia.mobile.network.core.UrlRewriter;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.parser.ResponseParser;
import com.telvilia.mobile.network.core.serializer.JsonSerializer;
import com.telvilia.mobile.rds.foundation.RdsImageLoaderService;
import com.telvilia.mobile.rds.foundation.RdsService;
import com.telvilia.mobile.rds.foundation.RdsServiceProvider;
import com.telvilia.mobile.video.exporter.VideoLibModuleExporter;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class AppModuleConfigurator {
    @NonNull
    private final Application application;
    /**
     * Filled only by the constructor and read only by initModules, so the exporter set is fixed
     * once the object exists.
     */
    @NonNull
    private final ModuleAssembler assembler = new ModuleAssembler();

    AppModuleConfigurator(@NonNull final Application application) {
        this.application = application;

        // Every exporter is registered here, before any init method can run, so initModules always
        // receives the full list.
        assembler.register(new CommonModuleExporter());
        assembler.register(new CommonUiModuleExporter());
        assembler.register(new AppModuleExporter());
        assembler.register(new BrandshopModuleExporter());
        assembler.register(new CartModuleExporter());
        assembler.register(new CategoryModuleExporter());
        assembler.register(new CheckoutModuleExporter());
        assembler.register(new EngModuleExporter());
        assembler.register(new FbiModuleExporter());
        assembler.register(new HomeModuleExporter());
        assembler.register(new IntroModuleExporter());
        assembler.register(new LoyaltyModuleExporter());
        assembler.register(new MemberModuleExporter());
        assembler.register(new MyCoupangModuleExporter());
        assembler.register(new PlpModuleExporter());
        assembler.register(new RecentlyViewedModuleExporter());
        assembler.register(new ReviewModuleExporter());
        assembler.register(new RocketpayModuleExporter());
        assembler.register(new SdpModuleExporter());
        assembler.register(new SecurityModuleExporter());
        assembler.register(new SearchModuleExporter());
        assembler.register(new SellerModuleExporter());
        assembler.register(new TravelModuleExporter());
        assembler.register(new WishModuleExporter());
        assembler.register(new NotificationModuleExporter());
        assembler.register(new EatsModuleExporter());
        assembler.register(new AdvertisingModuleExporter());
        assembler.register(new WebViewModuleExporter());
        assembler.register(new VideoLibModuleExporter());
        assembler.register(new LivestreamModuleExporter());
        assembler.register(new ShareModuleExporter());
    }

    void initInstallReferrer() {
        InstallReferrerFactory.create(application).start();
    }

    /**
     * Error collection and monitoring are set up for every config type, but the crash handler is
     * skipped under ROBOLECTRIC.
     */
    void initLibraries(LibraryConfigurator.ConfigType configType) {
        if (configType != ConfigType.ROBOLECTRIC) {
            ActivityOnCrash.install(application);
        }
        LibraryConfigurator.initErrorCollector(application, configType);
        LibraryConfigurator.initMonitoring(application, configType);
    }

    void initDeliveryFeedback() {
        DeliveryFeedbackHandler.init(application);
    }

    void initLibraryConfigs(LibraryConfigurator.ConfigType configType) {
        LibraryConfigurator.initFirebase(application, configType);
    }

    /**
     * 앱 설치, 업데이트 시 필요한 값을 설정한다.
     */
    void initAppInfo() {
        // 앱 설치 - 업데이트 정보 설정
        if (StringUtil.isEmpty(AppInfoSharedPref.getFirstLaunch())) {
            // The first-launch flag is decided once: an empty stored value with old version
            // "0.0.0" gives FIRST, and an empty value with any other old version gives NOT FIRST.
            // A non-empty stored value is always overwritten with NOT FIRST, so FIRST lasts only
            // for the launch that found the value empty.
            if ("0.0.0".equals(AppInfoSharedPref.getAppOldVersion())) {
                AppInfoSharedPref.setFirstLaunch("FIRST");
            } else {
                AppInfoSharedPref.setFirstLaunch("NOT FIRST");
            }
        } else {
            AppInfoSharedPref.setFirstLaunch("NOT FIRST");
        }

        // When package info is null, the stored current version name and code keep their earlier
        // values.
        PackageInfo packageInfo = AppInfoUtil.getPackageInfo(application);
        try {
            if (packageInfo != null) {
                AppInfoSharedPref.setAppCurrentVersion(packageInfo.versionName);
                AppInfoSharedPref.setAppCurrentVersionCode(packageInfo.versionCode);
            }
        } catch (NoSuchFieldError e) {
            L.log("initAppInfo", e);
        }

        // 디바이스 정보 설정
        DeviceInfoSharedPref.setDeviceModel(android.os.Build.MODEL);
        AppInfoSharedPref.setSdkInt(Build.VERSION.SDK_INT);
        DeviceInfoSharedPref.setOsVersion(android.os.Build.VERSION.RELEASE);
        DeviceInfoSharedPref.setDeviceWidth(DeviceInfoUtil.getDeviceWidth(application));
        DeviceInfoSharedPref.setDeviceHeight(DeviceInfoUtil.getDeviceHeight(application));

        DeviceInfoSharedPref.setLowMemoryDevice(DeviceInfoUtil.isLowMemoryDevice(application));
    }

    void initImageLoader() {
        // The CDN URI provider and the latency manager are passed in at init, and animated images
        // are then turned off for the whole loader.
        ImageLoaderConfig.init(application, new SharedPrefsCdnUriProvider(), LatencyManager.getInstance());
        ImageLoaderConfig.setAnimatedImageEnabled(false);

        // ImageLoader::trimMemory is registered as a TrimMemoryManager listener, so the image
        // cache trims when that manager dispatches.
        TrimMemoryManager.getInstance().addListener(ImageLoader::trimMemory);
    }

    void initPlayerFramework() {
        PlayerFramework.INSTANCE.init(application);
    }

    void initEngMode(LibraryConfigurator.ConfigType configType, boolean firstEngLaunchDone) {
        // logPath stays null unless both firstEngLaunchDone is true and the WEBLOG_VALIDATOR mode
        // is enabled. Only then is the stored validator URL passed to the loggers.
        String logPath = null;
        // Logger 설정값
        if (firstEngLaunchDone && EngMode.WEBLOG_VALIDATOR.isEnabled()) {
            logPath = EngSharedPref.getWeblogValidatorUrl();
        }
        // The marketing lifecycle logger is registered after the loggers are set up, and each call
        // adds one more callback to the application.
        LibraryConfigurator.initLoggers(application, logPath, configType);

        // 마케팅 로깅을 위한 Lifecycle Callback 을 활성화한다.
        application.registerActivityLifecycleCallbacks(new MarketingLifecycleLogger(application));
    }

    // module configuration
    void initModules(LibraryConfigurator.ConfigType configType) {
        // Debug assembly is requested for every config type except RELEASE, e.g. DEVELOP and
        // ROBOLECTRIC both pass true.
        assembler.assemble(application, configType != ConfigType.RELEASE);
    }

    void initNetwork(@NonNull LibraryConfigurator.ConfigType configType, boolean debugMode, boolean isRds) {
        // RequestManager calls back into this configurator for URL rewriting, JSON serialization,
        // response parsing, logging and interceptors.
        RequestManager.getInstance().init(application, new NetworkConfigurator() {

            @Override
            public UrlRewriter getUrlRewriter() {
                return new CoupangUrlRewriter();
            }

            @NonNull
            @Override
            public JsonSerializer getJsonSerializer() {
                return new GsonSerializer();
            }

            @NonNull
            @Override
            public ResponseParser getResponseParser() {
                // The parser comes from the JSON extractor manager in ModuleManager, so this entry
                // must be available whenever RequestManager asks for a parser.
                return ModuleManager.get(CommonModule.JSON_EXTRACTOR_MANAGER).createResponseParser();
            }

            @Override
            public boolean isLoggingEnabled() {
                // Network logging follows the app logger's enabled state, which
                // initLoggingAndPrefs sets through L.init.
                return L.isEnabled();
            }

            @Override
            public List<Interceptor> getInterceptors() {
                // A new list is built on each call, with the access token verifier ahead of the
                // session key updater.
                final List<Interceptor> interceptors = new ArrayList<>();
                interceptors.add(new LoginAccessTokenVerifier());
                interceptors.add(new LoginSessionKeyUpdater());
                return interceptors;
            }
        }, false);

        // ROBOLECTRIC and the default case start RequestManager on the calling thread. With isRds,
        // start and DeviceInfoUtil.init run on a new thread, so this method and the connectivity
        // setup below can finish before the start is done.
        if (configType == ConfigType.ROBOLECTRIC) {
            RequestManager.getInstance().start();
        } else if (isRds) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    RequestManager.getInstance().start();
                    DeviceInfoUtil.init(application);
                }
            }).start();
        } else {
            RequestManager.getInstance().start();
        }

        LibraryConfigurator.initNetworkConnectivity(application);
    }

    void initNotificationAppState() {
        // The handler provider is looked up in ModuleManager, and the handler it returns is
        // initialized with the application.
        ModuleManager.get(NotificationModule.NOTIFICATION_APP_STATE_HANDLER_PROVIDER).getHandler().init(application);
    }

    void initNotificationChannels() {
        // Channels are created only on Oreo or above, and earlier versions skip this step
        // entirely.
        if (VersionUtils.isOreoOrAbove()) {
            NotificationChannelManager.init(application);
        }
    }

    void initRdsImageLoader() {
        // Registers an adapter so RDS components load images and bitmaps through the shared
        // ImageLoader.
        RdsServiceProvider.INSTANCE.register(RdsService.SERVICE_IMAGE_LOADER, new RdsImageLoaderService() {
            @Override
            public void loadImage(@Nullable String url, @NotNull ImageView into) {
                ImageLoader.getInstance().load(url).into(into);
            }
            @Override
            public void loadBitmap(@Nullable String url, @NotNull Function1<? super Bitmap, Unit> func) {
                // func::invoke turns the Kotlin Function1 into ImageLoader's bitmap callback, and
                // the Unit result is dropped.
                ImageLoader.getInstance().load(url).intoBitmap(func::invoke);
            }
        });
    }

    void initSecurityTool() {
        ModuleManager.get(SecurityModule.SECURITY_TOOL_MANAGER).init(application);
    }

    void initStrictMode(LibraryConfigurator.ConfigType configType) {
        // The thread policy is set only for DEVELOP. With detectAll and penaltyLog, violations are
        // logged, not thrown.
        if (configType == ConfigType.DEVELOP) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
        }
    }

    void runStartupChecks() {
        // [Galaxy] 웹뷰 lock 파일 지우기
        if (VersionUtils.isPieOrAbove() && Build.MODEL.contains("SM-") && CommonABTest.isWebViewLockFileDeletionEnabled()) {
            deleteWebviewLockFile();
        }
        doNothing();
    }

    private void doNothing() {
        //nothing to do
    }

    /**
     * Deletes the lock file inside the app's private "webview" directory and records the outcome
     * on a performance trace. Attributes store file_exist, delete_success and all_time, and the
     * delete_success metric grows by 1 or 0. Any exception adds its message as the "crash"
     * attribute. The finally block adds to delete_count and stops the trace whenever one was
     * created, so each call that gets a trace reports once. If newTrace itself throws, nothing is
     * recorded.
     */
    private void deleteWebviewLockFile() {
        Trace t = null;
        try {
            t = FirebasePerformance.getInstance().newTrace("webview_delete_lock_file");
            t.start();
            long start = SystemClock.elapsedRealtime();
            if (application != null && application.getApplicationContext() != null) {
                File WebviewLockFile = new File(application.getApplicationContext().getDir("webview", Context.MODE_PRIVATE).getAbsolutePath()
                        + File.separator + "webview_data.lock");
                t.putAttribute("file_exist", "" + WebviewLockFile.exists());
                if (WebviewLockFile.exists()) {
                    boolean is_delete = WebviewLockFile.delete();
                    t.putAttribute("delete_success", "" + is_delete);
                    t.incrementMetric("delete_success", is_delete ? 1 : 0);
                }
            } else {
                t.putAttribute("Coupang Application", "application is null or context is null");
            }
            long end = SystemClock.elapsedRealtime();
            // all_time is the elapsed milliseconds from just after the trace starts to the end of
            // the file check, e.g. 12.
            t.putAttribute("all_time", "" + (end - start));
        } catch (Exception ex) {
            if (t != null) {
                t.putAttribute("crash", ex.getMessage());
            }
        } finally {
            if (t != null) {
                t.incrementMetric("delete_count", 1);
                t.stop();
            }
        }
    }

    void initLoggingAndPrefs() {
        // Logging is set up with its first argument false and a fixed tag, and the preference
        // singleton is created with the application context.
        L.init(false, "Coupang");

        CoupangSharedPref.getInstanceWithContext(application.getApplicationContext());
    }

    /**
     * Rewrites only width and height. initAppInfo also writes the model, OS version, SDK level and
     * low-memory flag, and those stay as they were.
     */
    void refreshDeviceInfo() {
        DeviceInfoSharedPref.setDeviceWidth(DeviceInfoUtil.getDeviceWidth(application));
        DeviceInfoSharedPref.setDeviceHeight(DeviceInfoUtil.getDeviceHeight(application));
    }
}
