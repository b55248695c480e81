/*
 * Sets up member handling for the TW build. On application start it initializes the member module
 * globally and queues a cache clear as the MEMBER_PRE_INIT startup task. SDK setup takes every
 * collaborator from a Hilt entry point and passes them to MemberInitializer.initialize. The two
 * A/B-test checks go in as lambdas, so the flags are read only when the member module calls them,
 * not during this setup.
 */
package com.telvilia.mobile.disparity.initializer

import android.content.Context

import com.telvilia.mobile.business.ecommerce.initializer.IMemberInitializer
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.startup.TaskName
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.startup.initializer.dependent.UnifiedEcommerceMemberInitializer
import com.telvilia.mobile.tw.initializer.MemberInitializer

import dagger.hilt.android.EntryPointAccessors

class TWMemberInitializerImpl : IMemberInitializer {

    override fun initApplicationContext(context: Context) {
        val appStartJapan = StartupAsyncTaskManager.isKeystoreExceptionAbEnabled(context)
        MemberInitializer.initializeGlobal(context, appStartJapan)

        StartupAsyncTaskManager.submitTask(TaskName.MEMBER_PRE_INIT) { preInitMember() }
    }

    override fun initMemberSDK(context: Context) {
        // fromApplication resolves the entry point from the application's Hilt component, so the
        // app must be set up as a Hilt application.
        val point = EntryPointAccessors.fromApplication(
            context,
            UnifiedEcommerceMemberInitializer.UnifiedEcommerceMemberInitializerEntryPoint::class.java
        )

        // The arguments are positional, so any change here must follow the parameter order of
        // initialize exactly.
        MemberInitializer.initialize(
            context,
            point.localeBehaviorProvider,
            point.regionBehaviorProvider,
            point.hostUrlsProvider,
            point.crashlyticsWrapper,
            point.deviceUser,
            point.referrerStore,
            point.schemeHandler,
            point.countBadgeHandler,
            point.homeDataStore,
            point.pushBehavior,
            point.cartModelProvider,
            point.notificationModelProvider,
            point.facebookLogger,
            point.firebaseAnalyticsLogger,
            point.appsFlyerLogger,
            point.marketingAnalyticLogger,
            point.engModeWrapper,
            point.network,
            point.currentTimeProvider,
            point.featureFlagMap,
            point.applicationCodeDataSource,
            point.networkUtilProvider,
            point.contextConfigurationUpdater,
            point.eatsLiteConfigurationRepository,
            point.packageName,
            buildList {
                add(point.signatureHeaderOkHttpInterceptor)
            },
            point.signatureSdkFacade,
            point.utNudgeExposureConditionRepository,
            { isEncryptedSharedPreferencesLazyInit(point) },
            { isMemberDataUseDelay(point) }
        )
    }

    /**
     * Returns true when the ENCRYPTED_SHARED_PREFERENCES_LAZY_INIT test places the user in group B
     * or group D. Every other group returns false.
     */
    private fun isEncryptedSharedPreferencesLazyInit(point: UnifiedEcommerceMemberInitializer.UnifiedEcommerceMemberInitializerEntryPoint): Boolean {
        return point.abTestMap.isB(CommonABTestMap.ENCRYPTED_SHARED_PREFERENCES_LAZY_INIT)
                || point.abTestMap.isD(CommonABTestMap.ENCRYPTED_SHARED_PREFERENCES_LAZY_INIT)
    }

    private fun isMemberDataUseDelay(point: UnifiedEcommerceMemberInitializer.UnifiedEcommerceMemberInitializerEntryPoint): Boolean {
        // Only group B turns on the delay. Each call adds the result to the app launch logger
        // under isMemberDataUseDelay and then returns it.
        val isMemberDataUseDelay = point.abTestMap.isB(CommonABTestMap.MEMBER_DATA_USE_DELAY)
        point.appLaunchLogger.appendParams("isMemberDataUseDelay", isMemberDataUseDelay)
        return isMemberDataUseDelay
    }

    private fun preInitMember() {
        Member.clearMemberCache()
    }
}
