/*
 * Wires application start-up and lifecycle callbacks to one AppModuleConfigurator built from the
 * Application. onConfigure runs its init steps in one fixed sequence. Configuration and trim
 * callbacks pass through to the device-info refresh and to TrimMemoryManager, and termination
 * releases the RequestManager singleton.
 */
package com.telvilia.mobile.application;

import android.app.Application;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.configuration.LibraryConfigurator;
import com.telvilia.mobile.common.module.BusinessModule;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.foundation.cache.TrimMemoryManager;
import com.telvilia.mobile.network.core.RequestManager;

public class ECommerceBusinessModule implements BusinessModule {

    @NonNull
    private final AppModuleConfigurator appModuleConfigurator;

    public ECommerceBusinessModule(@NonNull Application application) {
        this.appModuleConfigurator = new AppModuleConfigurator(application);
    }

    @Override
    public void onConfigure(@NonNull LibraryConfigurator.ConfigType configType) {
        appModuleConfigurator.initLoggingAndPrefs();

        // Both flags are read once, after logging and prefs are set up, and passed by value.
        // initNetwork and initEngMode therefore see the same values even if a flag changes during
        // the later steps.
        final boolean useEng = EngMode.ON.isOn();
        final boolean useABTest = CommonABTest.isABTestEnabled();

        // Every step from here on gets the same configType. The startup checks run only after the
        // libraries, security tool, image loader and delivery feedback have been set up.
        appModuleConfigurator.initStrictMode(configType);
        appModuleConfigurator.initNotificationChannels();
        appModuleConfigurator.initModules(configType);
        appModuleConfigurator.initNetwork(configType, useEng, useABTest);
        appModuleConfigurator.initAppInfo();
        appModuleConfigurator.initEngMode(configType, useEng);
        appModuleConfigurator.initLibraries(configType);
        appModuleConfigurator.initLibraryConfigs(configType);
        appModuleConfigurator.initSecurityTool();
        appModuleConfigurator.initImageLoader();
        appModuleConfigurator.initDeliveryFeedback();
        appModuleConfigurator.runStartupChecks();
        appModuleConfigurator.initNotificationAppState();
        appModuleConfigurator.initInstallReferrer();
        appModuleConfigurator.initRdsImageLoader();
        appModuleConfigurator.initPlayerFramework();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfiguration) {
        // Only refreshDeviceInfo is called, and the new Configuration is not passed to it.
        appModuleConfigurator.refreshDeviceInfo();
    }

    @Override
    public void onTerminate() {
        // Termination is the only callback that releases the shared RequestManager.
        RequestManager.getInstance().release();
    }

    @Override
    public void onLowMemory() {
        // do nothing
    }

    @Override
    public void onTrimMemory(int level) {
        // Forwards the platform's trim level unchanged, so TrimMemoryManager alone decides what
        // each level triggers.
        TrimMemoryManager.getInstance().onTrimMemory(level);
    }
}
