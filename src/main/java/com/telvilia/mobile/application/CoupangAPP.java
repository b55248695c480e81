/*
 * Application class that, on process start, calls AppModuleConfigurator's set-up steps in a fixed
 * order. Those calls pass the build config type, the engineering-mode flags and a lazy-init A/B
 * flag. On termination it releases the shared RequestManager, and it forwards memory-trim levels
 * to TrimMemoryManager.
 */
package com.telvilia.mobile.application;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;

import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.configuration.LibraryConfigurator;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.foundation.cache.TrimMemoryManager;
import com.telvilia.mobile.network.core.RequestManager;

public class CoupangAPP extends MultiDexApplication implements ComponentCallbacks2 {
    /**
     * Built when the field is initialized and given this application. It is used only from
     * onCreate, after super.onCreate has run.
     */
    private final AppModuleConfigurator moduleConfigurator = new AppModuleConfigurator(this);

    /**
     * Package-private so it can be overridden. It returns RELEASE here, and that one value goes to
     * the foundation, logger, network, tracking, crash reporter and web view steps.
     */
    LibraryConfigurator.ConfigType getConfigType() {
        return LibraryConfigurator.ConfigType.RELEASE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        moduleConfigurator.initModules();

        final LibraryConfigurator.ConfigType configType = getConfigType();
        final boolean isEngMode = EngMode.ON.isEnabled();
        // Dev mode needs eng mode too: with EngMode.ON disabled this is false even when HTTP_DEV
        // is enabled.
        final boolean isDevEngMode = isEngMode && EngMode.HTTP_DEV.isEnabled();
        boolean isLazyInit = CommonABTest.isLazyInitAppEnabled();

        // The calls run in the listed order, so moving one changes what has already been set up
        // when it runs.
        moduleConfigurator.initFoundation(configType);
        moduleConfigurator.initImageLoader();
        moduleConfigurator.initLogger(configType);
        moduleConfigurator.initNetwork(configType,isEngMode, isDevEngMode, isLazyInit);
        moduleConfigurator.initDatabase();
        moduleConfigurator.initTracking(configType);
        moduleConfigurator.initCrashReporter(configType);
        moduleConfigurator.initWebView(configType, isEngMode, isDevEngMode);
        moduleConfigurator.initPush();
        moduleConfigurator.initLifecycleCallbacks();
        moduleConfigurator.initDeepLink();
        moduleConfigurator.initAbTest();
        moduleConfigurator.initBackgroundTasks();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        RequestManager.getInstance().release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The raw level from the system is passed on unchanged.
        TrimMemoryManager.getInstance().trimMemory(level);
    }

}
