/*
 * Contract for deciding what the main screen shows next. A Request carries the start-up flags, and
 * a Response names one outcome: start home with a section, show locale selection, show splash, or
 * switch language.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.i18n.locale.CoupangLanguage

interface ManageMainStateUseCase :
    SingleUseCase<ManageMainStateUseCase.Request, ManageMainStateUseCase.Response> {
    data class Request(
        val isReload: Boolean,
        val isOrganicStart: Boolean,
        val isSchemeStart: Boolean,
        val isSplashFragmentCreated: Boolean = false
    ) : UseCaseContract.Request

    sealed interface Response : UseCaseContract.Response {
        data class StartHome(val section: HomeSectionVO, val isReload: Boolean) : Response
        object StartLocaleSelection : Response
        object StartSplash : Response
        data class ChangeLanguage(val language: CoupangLanguage) : Response
    }
}
