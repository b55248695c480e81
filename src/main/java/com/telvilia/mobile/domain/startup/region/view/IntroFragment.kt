/*
 * Hosts the intro screen. It builds an IntroPresenter from injected services plus the device time
 * zone and system locale, and implements the IntroView callbacks. restartApp records a restart
 * event, relaunches the current activity in a fresh task and ends the process. showCoreAppIntro
 * swaps the core intro fragment into its container through safeCommit, which picks a commit
 * variant from an A/B flag and the saved-state status.
 */
package com.telvilia.mobile.domain.startup.region.view

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.i18n.I18nBehaviorImpl
import com.telvilia.mobile.common.i18n.data.sharedpref.RegionSharedPreference
import com.telvilia.mobile.common.i18n.locale.ApplicationLanguageProvider
import com.telvilia.mobile.common.logger.SchemeModelSenderImpl
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.intro.R
import com.telvilia.mobile.domain.intro.common.entrance.EntranceService
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger
import com.telvilia.mobile.domain.intro.common.module.IntroFragmentProvider
import com.telvilia.mobile.domain.startup.region.domain.SelectMarketUseCase
import com.telvilia.mobile.domain.startup.region.i18n.DefaultRegionSelectorImpl
import com.telvilia.mobile.domain.startup.region.i18n.TimeZoneRegionMapperImpl
import com.telvilia.mobile.domain.startup.region.logger.IntroLoggerImpl
import com.telvilia.mobile.domain.startup.region.presenter.IntroPresenter
import com.telvilia.mobile.domain.startup.region.repository.PendingLogRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.view.SplashIntentParameterBuilder
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.logger.SchemaModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment<IntroView, IntroPresenter>(), IntroView {
    @Inject
    lateinit var abTestMap: ABTestMap

    @Inject
    lateinit var regionBehaviorProvider: RegionBehaviorProvider

    @Inject
    lateinit var localeBehaviorProvider: LocaleBehaviorProvider

    @Inject
    lateinit var applicationLanguageProvider: ApplicationLanguageProvider

    @Inject
    lateinit var entranceService: EntranceService

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    @Inject
    lateinit var introFragmentProvider: IntroFragmentProvider

    @Inject
    lateinit var regionSharedPreference: RegionSharedPreference

    @Inject
    lateinit var selectMarketUseCase: SelectMarketUseCase

    @Inject
    lateinit var selectLanguageUseCaseProvider: DisparityComponentProvider

    @Inject
    lateinit var pendingLogRepository: PendingLogRepository

    @Inject
    lateinit var introLogger: IntroLogger

    @Inject
    lateinit var splashIntentParameterBuilder: SplashIntentParameterBuilder

    /**
     * Overrides the base class presenter factory. The region selector reads Resources.getSystem()
     * configuration, so it sees the device system locale rather than a locale applied to this
     * app's resources. crashlyticsWrapper is wrapped in a lambda so it is read only when invoked.
     * The lambda in the next-to-last slot always returns false. requireContext() throws if the
     * fragment is not attached.
     */
    override fun createPresenter(): IntroPresenter {
        return IntroPresenter(
            DefaultRegionSelectorImpl(
                TimeZone.getDefault(),
                TimeZoneRegionMapperImpl(),
                this.getLocale(Resources.getSystem().configuration),
                I18nBehaviorImpl(regionSharedPreference, regionBehaviorProvider.getRegionBehavior(), localeBehaviorProvider.getLocaleBehavior())
            ),
            entranceService,
            { crashlyticsWrapper },
            IntroLoggerImpl(SchemeModelSenderImpl(), pendingLogRepository),
            selectMarketUseCase,
            selectLanguageUseCaseProvider,
            { false },
            requireContext()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_global_intro, container, false)
    }

    /**
     * Builds a FORCED_RESTART feature-tracking event carrying the app language, or an empty string
     * when none is set, plus the language tag of the current locale behavior.
     */
    private fun buildRestartSchema(): SchemaModel {
        val appLanguage = applicationLanguageProvider.getApplicationLanguage() ?: ""
        val selectedLanguageTag = localeBehaviorProvider.getLocaleBehavior().getCoupangLanguage().languageTag

        return FeatureTracking.Builder()
            .setFeatureName("FORCED_RESTART")
            .setSchemaName("feature_tracking")
            .putExtra("App-Language", appLanguage)
            .putExtra("Selected-Language", selectedLanguageTag)
            .build()
    }

    override fun restartApp() {
        // The event is handed to the logger first because Runtime.exit below ends the process and
        // nothing after it runs.
        introLogger.addPendingLog(buildRestartSchema())

        // Copies the activity's own launch intent so the same entry point restarts, and NEW_TASK
        // plus CLEAR_TASK drops every activity of the old task.
        val intent = Intent(requireActivity().intent)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.overridePendingTransition(0, 0)
        // Exiting ends this process, so nothing held in memory carries over to the relaunched
        // activity.
        Runtime.getRuntime().exit(0)
    }

    override fun showCoreAppIntro() {
        val splashIntentParameter = splashIntentParameterBuilder.build()
        val coreAppIntroFragment = introFragmentProvider.createFragment(
            referrer = splashIntentParameter.referrer,
            appExecuteType = splashIntentParameter.appExecuteType
        )
        // Uses the child fragment manager, so the core intro lives inside this fragment's
        // container and goes away with it.
        childFragmentManager.safeCommit {
            replace(R.id.fragment_container_view, coreAppIntroFragment)
        }
    }

    // Commits now or later depending on the AB flag, allowing state loss once the state is saved.
    private fun FragmentManager.safeCommit(body: FragmentTransaction.() -> Unit) {
        if (CommonABTestMap.isCommitNowEnabled()) {
            // isStateSaved is read before the transaction is built. Once it is true, plain commit
            // and commitNow throw IllegalStateException, so the AllowingStateLoss variants run,
            // and the change may be lost if state is restored.
            val stateSaved = isStateSaved
            val transaction = beginTransaction()
            transaction.body()
            if (stateSaved) {
                transaction.commitNowAllowingStateLoss()
            } else {
                // commitNow runs the transaction synchronously, so the new fragment is attached
                // when this returns. commit below only schedules it on the main thread.
                transaction.commitNow()
            }
        } else {
            val stateSaved = isStateSaved
            val transaction = beginTransaction()
            transaction.body()
            if (stateSaved) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        }
    }

    /**
     * Nougat added a locale list whose first entry is the primary locale, while older releases
     * expose only the single locale field. Either !! throws NullPointerException on null.
     */
    private fun getLocale(config: Configuration): Locale {
        return if (VersionUtils.isAndroidNougatOrLater()) {
            config.locales.get(0)!!
        } else {
            config.locale!!
        }
    }
}
