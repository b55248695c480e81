/*
 * Declares how startup code obtains the Initializer classes to run, and carries one fixed list of
 * 33 such classes drawn from both the dependent and independent initializer packages. The list is
 * built once when Companion loads. It is reached through the static INSTANCE, whose
 * getInitializerClasses returns that same list object on every call. Companion does not implement
 * getInitializerList; its list is reached only through getInitializerClasses.
 */
package com.telvilia.mobile.startup;

import androidx.startup.Initializer;

import com.telvilia.mobile.startup.initializer.dependent.ActivityOnCrashInitializer;
import com.telvilia.mobile.startup.initializer.dependent.AdvancedFirebaseInitializer;
import com.telvilia.mobile.startup.initializer.dependent.AppLifecycleInitializer;
import com.telvilia.mobile.startup.initializer.dependent.AppMonitoringPlatformInitializer;
import com.telvilia.mobile.startup.initializer.dependent.EntranceServiceInitializer;
import com.telvilia.mobile.startup.initializer.dependent.ErrorCollectorInitializer;
import com.telvilia.mobile.startup.initializer.dependent.FalconInitializer;
import com.telvilia.mobile.startup.initializer.dependent.FeatureControlInitializer;
import com.telvilia.mobile.startup.initializer.dependent.FirebaseInitializer;
import com.telvilia.mobile.startup.initializer.dependent.ImplicitInitializer;
import com.telvilia.mobile.startup.initializer.dependent.InstallReferrerInitializer;
import com.telvilia.mobile.startup.initializer.dependent.LoggingInitializer;
import com.telvilia.mobile.startup.initializer.dependent.MollyLoggerInitializer;
import com.telvilia.mobile.startup.initializer.dependent.NetworkInitializer;
import com.telvilia.mobile.startup.initializer.dependent.StackManagerInitializer;
import com.telvilia.mobile.startup.initializer.dependent.StartupTimeExperimentalInitializer;
import com.telvilia.mobile.startup.initializer.dependent.UnifiedAppInfoInitializer;
import com.telvilia.mobile.startup.initializer.dependent.UnifiedEcommerceMemberInitializer;
import com.telvilia.mobile.startup.initializer.dependent.UnifiedPaymentInitializer;
import com.telvilia.mobile.startup.initializer.independent.AdvertisingInitializer;
import com.telvilia.mobile.startup.initializer.independent.ComponentHolderInitializer;
import com.telvilia.mobile.startup.initializer.independent.DebugSettingInitializer;
import com.telvilia.mobile.startup.initializer.independent.FlipperInitializer;
import com.telvilia.mobile.startup.initializer.independent.ImageLoaderInitializer;
import com.telvilia.mobile.startup.initializer.independent.LeakCanaryInitializer;
import com.telvilia.mobile.startup.initializer.independent.LogcatInitializer;
import com.telvilia.mobile.startup.initializer.independent.MultiDataSourceMapInitializer;
import com.telvilia.mobile.startup.initializer.independent.NotificationInitializer;
import com.telvilia.mobile.startup.initializer.independent.RdsInitializer;
import com.telvilia.mobile.startup.initializer.independent.SecurityToolInitializer;
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer;
import com.telvilia.mobile.startup.initializer.independent.UnifiedMemberSdkInitializer;
import com.telvilia.mobile.startup.initializer.independent.UnifiedRegionInitializer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public interface InitializerProvider {
  /**
   * Each element must be an androidx.startup Initializer class producing Unit, as the bounded
   * wildcard requires.
   */
  @NotNull List<Class<? extends Initializer<Unit>>> getInitializerList();

  /**
   * Holder whose private constructor leaves the static instance below as the only one.
   */
  final class Companion {
    /**
     * Static and final, so the 33 classes are fixed once Companion is loaded. The raw List type
     * drops the element type, so elements read from it are plain Objects and need casts to be used
     * as Initializer classes.
     */
    private static final List initializerClasses =
        CollectionsKt.q(
        SharedPreferenceInitializer.class,
        UnifiedMemberSdkInitializer.class,
        UnifiedRegionInitializer.class,
        MollyLoggerInitializer.class,

        AdvancedFirebaseInitializer.class,
        AppMonitoringPlatformInitializer.class,
        FirebaseInitializer.class,
        MultiDataSourceMapInitializer.class,
        RdsInitializer.class,
        EntranceServiceInitializer.class,

        FalconInitializer.class,
        LeakCanaryInitializer.class,
        FlipperInitializer.class,
        LogcatInitializer.class,
        DebugSettingInitializer.class,
        UnifiedAppInfoInitializer.class,

        NetworkInitializer.class,
        FeatureControlInitializer.class,
        ActivityOnCrashInitializer.class,
        LoggingInitializer.class,

        StackManagerInitializer.class,
        UnifiedEcommerceMemberInitializer.class,
        UnifiedPaymentInitializer.class,
        NotificationInitializer.class,
        ErrorCollectorInitializer.class,
        SecurityToolInitializer.class,

        ImageLoaderInitializer.class,
        InstallReferrerInitializer.class,
        AdvertisingInitializer.class,
        AppLifecycleInitializer.class,
        ComponentHolderInitializer.class,
        ImplicitInitializer.class,

        StartupTimeExperimentalInitializer.class);

    /**
     * Package-private field; outside the package the same object is reached through INSTANCE.
     */
    @NotNull static final Companion instance = new Companion();
    @NotNull
    public final List getInitializerClasses() {
      return initializerClasses;
    }

    private Companion() {}
  }

  /**
   * Interface fields are implicitly public, static and final; reading this forces Companion to
   * load and build its list.
   */
  @NotNull public static final Companion INSTANCE = Companion.instance;
}
