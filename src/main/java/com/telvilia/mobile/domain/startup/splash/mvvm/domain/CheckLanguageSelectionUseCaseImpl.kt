/*
 * Decides at splash time whether to show a language selection popup, save the default language, or
 * go straight to the main screen, and emits exactly one Result through a Single. It reads the
 * region, the default and system languages, the execute type and a stored "popup shown" flag. When
 * it chooses the popup it also writes that flag, so a later call can take a different branch. An
 * invalid region ends the Single with an error and no Result.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.common.appexecutetype.AppExecuteType
import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.common.i18n.locale.SystemLanguageProvider
import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider
import com.telvilia.mobile.domain.startup.splash.mvvm.data.sharedpref.LanguageSelectionSharedPreference
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single

class CheckLanguageSelectionUseCaseImpl(
    private val i18nBehavior: I18nBehavior,
    private val systemLanguageProvider: SystemLanguageProvider,
    private val defaultLanguageProvider: DefaultLanguageProvider,
    private val appExecuteTypeProvider: AppExecuteTypeProvider,
    private val languageSelectionSharedPreference: LanguageSelectionSharedPreference
) : CheckLanguageSelectionUseCase {
    override fun invoke(params: VoidRequest): Single<Result> {
        return Single.create<Result> {
            val region = i18nBehavior.region
            if (!region.isValid()) {
                it.onError(IllegalStateException("Selected Region is not valid!!"))
                return@create
            }

            // Only the language tags of the region's supported languages are passed on, in the
            // region's order.
            val supportedLanguages = region.supportLanguages.map { languageItem -> languageItem.languageTag }.toList()

            val defaultLanguage = defaultLanguageProvider.getDefaultLanguage()
            val systemLanguage = systemLanguageProvider.getSystemLanguage()
            val appExecuteType = appExecuteTypeProvider.executeType

            // On install, the popup qualifies only if it has never been shown; on any other
            // execute type, only if the flag is already set.
            val needToShowByInstallType = appExecuteType == AppExecuteType.INSTALL && !languageSelectionSharedPreference.languageSelectPopupShown
            val needToShowByUpdateType = appExecuteType != AppExecuteType.INSTALL && languageSelectionSharedPreference.languageSelectPopupShown

            val needToShowLanguageSelectionPopup = needToShowByInstallType || needToShowByUpdateType

            // Example: system language "ko", default "en", no language selected yet, first install
            // with the flag unset: the flag is set to true and the popup is shown with the
            // supported tags.
            if (systemLanguage != defaultLanguage && !i18nBehavior.hasSelectedLanguage && needToShowLanguageSelectionPopup) {
                languageSelectionSharedPreference.languageSelectPopupShown = true
                it.onSuccess(Result.ShowLanguageSelection(supportedLanguages))
            } else if (!i18nBehavior.hasSelectedLanguage) {
                it.onSuccess(Result.SaveLanguageAndMoveToMainActivity(defaultLanguage))
            } else {
                it.onSuccess(Result.MoveToMainActivity)
            }
        }
    }
}
