/*
 * Decides the next main-screen state from the stored home section, the theme, the language-popup
 * segment and device language data. invoke defers all work to subscription. resolveMainState
 * either returns a one-time switch to ENGLISH, or marks init done, stores a popup variant and
 * returns StartHome, or returns StartLocaleSelection. The ENGLISH switch sets
 * isForceLanguageChangedV2, so it happens at most once while that flag stays true. On a later
 * call, that same flag can make resolveLingoVariant return "C".
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.di.provider.LanguageCheckerProvider
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository
import com.telvilia.mobile.domain.home.data.repository.HomeSectionRepository
import com.telvilia.mobile.i18n.locale.CoupangLanguage
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import io.reactivex.rxjava3.core.Single

class ManageMainStateUseCaseImpl(
    private val homeSectionRepository: HomeSectionRepository,
    private val homeLingoRepository: HomeLingoRepository,
    private var localeBehaviorProvider: LocaleBehaviorProvider,
    private val languageCheckerProvider: DisparityComponentProvider,
    private val applicationThemeProvider: ApplicationThemeProvider,
    private val deviceUser: DeviceUser,
    private val appLaunchLogger: AppLaunchLogger,
) : ManageMainStateUseCase {
    override fun invoke(params: ManageMainStateUseCase.Request): Single<*> {
        // fromCallable runs resolveMainState on the subscribing thread at subscription time, and
        // any exception it throws reaches the subscriber as an error.
        return Single.fromCallable { resolveMainState(params) }
    }

    private fun resolveMainState(request: ManageMainStateUseCase.Request): ManageMainStateUseCase.Response {
        val section = homeSectionRepository.getHomeSection()
        val isGlobalExport = applicationThemeProvider.getTheme() != Theme.RLUX

        // With a non-null section this branch runs only when isSplashFragmentCreated is true. If
        // the section is present and the splash fragment is not created, isHomeSectionReady
        // returns true and the result is StartLocaleSelection. A null section short-circuits
        // straight to StartLocaleSelection without logging.
        return if (section != null && !isHomeSectionReady(section, request.isSplashFragmentCreated)) {
            if (
                isGlobalExport
                && !homeLingoRepository.isForceLanguageChanged
                && !homeLingoRepository.isForceLanguageChangedV2
                && !localeBehaviorProvider.localeBehavior.isLanguageFixed()
                && (
                    shouldShowEnglish80Popup(request.isOrganicStart)
                    || shouldShowEnglish5079Popup(request.isOrganicStart)
            )) {
                // Setting the flag keeps this block from firing again. The count is reset to 0 so
                // a later resolveLingoVariant call can yield "C". This path returns before
                // doneInit and resetLoginStatus are called.
                homeLingoRepository.isForceLanguageChangedV2 = true
                homeLingoRepository.lingoPopupCount = 0
                return ManageMainStateUseCase.Response.ChangeLanguage(CoupangLanguage.ENGLISH)
            }
            // Init is marked done and login status is reset only on the StartHome path.
            homeSectionRepository.doneInit()
            homeSectionRepository.resetLoginStatus()
            if (isGlobalExport) {
                applyLingoVariant(request)
            }
            appLaunchLogger.appendParams(
                "startHome",
                mapOf(
                    "isSplashFragmentCreated" to request.isSplashFragmentCreated
                )
            )
            ManageMainStateUseCase.Response.StartHome(
                section = section,
                isReload = request.isReload,
            )
        } else {
            ManageMainStateUseCase.Response.StartLocaleSelection
        }
    }

    private fun shouldShowEnglish80Popup(isOrganicStart: Boolean): Boolean {
        // The cast throws ClassCastException if the provider returns another type, which then
        // surfaces as an onError from invoke. The popup fires only when the current device
        // language differs from the install-time one.
        val installLanguage = (languageCheckerProvider[LanguageCheckerProvider::class.java] as LanguageCheckerProvider).checkDeviceLanguage()
        val usingLanguage = (languageCheckerProvider[LanguageCheckerProvider::class.java] as LanguageCheckerProvider).getDeviceLanguage()
        val group = homeLingoRepository.getLingoPopupSegments()
        return isOrganicStart &&
                usingLanguage != installLanguage &&
                localeBehaviorProvider.localeBehavior.getLanguage() != CoupangLanguage.ENGLISH &&
                deviceUser.isCoupangLogin &&
                group == "en_key_80"
    }

    /**
     * Same checks as shouldShowEnglish80Popup; only the required segment string differs.
     */
    private fun shouldShowEnglish5079Popup(isOrganicStart: Boolean): Boolean {
        val installLanguage = (languageCheckerProvider[LanguageCheckerProvider::class.java] as LanguageCheckerProvider).checkDeviceLanguage()
        val usingLanguage = (languageCheckerProvider[LanguageCheckerProvider::class.java] as LanguageCheckerProvider).getDeviceLanguage()
        val group = homeLingoRepository.getLingoPopupSegments()
        return isOrganicStart &&
                usingLanguage != installLanguage &&
                localeBehaviorProvider.localeBehavior.getLanguage() != CoupangLanguage.ENGLISH &&
                deviceUser.isCoupangLogin &&
                group == "en_key_5079"
    }

    /**
     * Returns "C" only when all four conditions hold; otherwise it returns "A". For example,
     * organic start, count 0, flag set and segment "en_key_80" gives "C", while the same inputs
     * with count 1 give "A".
     */
    private fun resolveLingoVariant(isOrganicStart: Boolean): String {
        val isForceChanged = homeLingoRepository.isForceLanguageChangedV2
        val popupCount = homeLingoRepository.getLingoPopupCount()
        val group = homeLingoRepository.getLingoPopupSegments()
        return if (
            isOrganicStart &&
            popupCount == 0 &&
            isForceChanged &&
            (group == "en_key_5079" || group == "en_key_80")
        ) "C" else "A"
    }

    private fun applyLingoVariant(request: ManageMainStateUseCase.Request) {
        val variant = resolveLingoVariant(request.isOrganicStart)
        homeLingoRepository.setLingoPopupVariant(variant)
    }

    fun isHomeSectionReady(
        homeSection: HomeSectionVO?,
        isSplashFragmentCreated: Boolean
    ): Boolean {
        // A log tag is submitted as a side effect, but only when the result is true.
        val isReady = homeSection != null && !isSplashFragmentCreated
        if (isReady) {
            appLaunchLogger.submitWithSourceTag("home_section_not_null_and_splash_not_created")
        }
        return isReady
    }
}
