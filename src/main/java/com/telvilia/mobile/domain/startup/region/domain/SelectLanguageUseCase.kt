/*
 * Contract for choosing the app language at startup, reporting whether the chosen language differs
 * from the one the application currently uses.
 */
package com.telvilia.mobile.domain.startup.region.domain

import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface SelectLanguageUseCase : UseCase {
    suspend fun selectLanguage(): SelectLanguageResponse

    sealed class SelectLanguageResponse : UseCaseContract.Response {
        data object LanguageChanged : SelectLanguageResponse()

        data object LanguageNotChanged : SelectLanguageResponse()
    }
}
