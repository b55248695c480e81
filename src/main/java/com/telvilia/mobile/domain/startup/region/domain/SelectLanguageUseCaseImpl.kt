/*
 * Picks a language only when none has been selected yet. The first non-null answer from the
 * ordered selectors wins, with the default provider as fallback. The result is stored in
 * i18nBehavior as a Locale.
 */
package com.telvilia.mobile.domain.startup.region.domain

import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.common.i18n.locale.ApplicationLanguageProvider
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider
import com.telvilia.mobile.domain.startup.region.i18n.LanguageSelector
import java.util.Locale
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull

internal class SelectLanguageUseCaseImpl(
    private val i18nBehavior: I18nBehavior,
    private val languageSelectors: List<LanguageSelector>,
    private val applicationLanguageProvider: ApplicationLanguageProvider,
    private val defaultLanguageProvider: DefaultLanguageProvider
) : SelectLanguageUseCase {
    override suspend fun selectLanguage(): SelectLanguageUseCase.SelectLanguageResponse {
        // 언어 설정이 선택되어 있지 않을 경우 가장 우선순위가 높은 언어를 선택한다.
        if (i18nBehavior.hasSelectedLanguage.not()) {
            // firstOrNull stops collecting at the first non-null tag, so selectors after it are
            // never asked.
            val systemLanguage = languageSelectors.asFlow()
                .mapNotNull { it.select() }
                .firstOrNull() ?: defaultLanguageProvider.getDefaultLanguage()

            i18nBehavior.language = Locale.forLanguageTag(systemLanguage)
            // Tags are compared as strings: a chosen "ko" against an application language "en"
            // gives LanguageChanged, and equal tags give LanguageNotChanged.
            return if (applicationLanguageProvider.getApplicationLanguage() != systemLanguage) {
                SelectLanguageUseCase.SelectLanguageResponse.LanguageChanged
            } else {
                SelectLanguageUseCase.SelectLanguageResponse.LanguageNotChanged
            }
        }

        // An existing selection is left untouched.
        return SelectLanguageUseCase.SelectLanguageResponse.LanguageNotChanged
    }
}
