/*
 * Builds the startup intro components from dependencies it receives once, at construction. Each
 * call to newIntroInteractor creates a new CachedIntroInteractor. That object combines the
 * per-call application context, referrer and optional TtiLogger with the shared dependencies.
 * newIntroObserver creates an IntroObserver lifecycle observer for a given activity from a small
 * subset of those dependencies. The provider keeps no state between calls beyond the references it
 * was constructed with. The calls can happen in any order and any number of times.
 */
package com.telvilia.mobile.domain.intro.di.provider

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.telvilia.mobile.common.abtest.data.ABTestActionStore
import com.telvilia.mobile.common.abtest.data.ABTestInteractor
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.StartupTrace
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro
import com.telvilia.mobile.domain.intro.common.module.IIntroInteractor
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager
import com.telvilia.mobile.domain.startup.splash.model.IntroObserver
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroUrlProvider
import com.telvilia.mobile.domain.startup.splash.model.interactor.rx.CachedIntroInteractor
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider
import com.telvilia.mobile.tti.TtiLogger

/**
 * The provider holds every constructor dependency for its whole lifetime. It passes the same
 * references to each interactor and observer it creates, so all of them share one instance of each
 * dependency.
 */
class IntroModelProviderImpl(
    private val network: CoupangNetwork,
    private val networkUtilProvider: NetworkUtilProvider,
    private val deviceUser: DeviceUser,
    private val abTestActionStore: ABTestActionStore,
    private val abTestInteractor: ABTestInteractor,
    private val pushBehavior: PushBehavior,
    private val introBehavior: IntroBehavior,
    private val hostUrlsProvider: HostUrlsProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val securityToolManager: SecurityToolManager,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor,
    private val availabilityLogger: AvailabilityLogger,
    private val fallbackLogger: FallbackLogger,
    private val facebookLogger: FacebookLogger,
    private val startupTrace: StartupTrace,
    private val googleAdvertisingIdProvider: GoogleAdvertisingIdProvider,
    private val introDefault: JsonIntro,
    private val languageConfigurationProvider: LanguageConfigurationProvider,
    private val introUrlProvider: IntroUrlProvider,
    private val appLaunchLogger: AppLaunchLogger,
    private val advertisingIdProvider: GoogleAdvertisingIdProvider
): IntroModelProvider {
    /**
     * Only applicationContext, referrer and logger change from call to call. logger may be null,
     * and it is passed on as it is, which the nullable parameter of CachedIntroInteractor accepts.
     */
    override fun newIntroInteractor(applicationContext: Context, referrer: String, logger: TtiLogger?): IIntroInteractor {
        // The arguments are positional and must stay in the order of the CachedIntroInteractor
        // constructor. googleAdvertisingIdProvider and advertisingIdProvider have the same type,
        // so swapping them would still compile but would pass each one into the other's slot.
        return CachedIntroInteractor(
            applicationContext,
            referrer,
            network,
            networkUtilProvider,
            deviceUser,
            abTestActionStore,
            abTestInteractor,
            pushBehavior,
            introBehavior,
            hostUrlsProvider,
            crashlyticsWrapper,
            securityToolManager,
            logger,
            apiValidator,
            availabilityLogger,
            fallbackLogger,
            facebookLogger,
            startupTrace,
            googleAdvertisingIdProvider,
            introDefault,
            languageConfigurationProvider,
            introUrlProvider,
            appLaunchLogger,
            advertisingIdProvider
        )
    }

    override fun newIntroObserver(activity: Activity) : LifecycleObserver {
        // The observer receives only the activity, the device user and the crash reporting
        // wrapper. A new observer is built on each call, so each activity gets its own instance.
        return IntroObserver(activity, deviceUser, crashlyticsWrapper)
    }
}
