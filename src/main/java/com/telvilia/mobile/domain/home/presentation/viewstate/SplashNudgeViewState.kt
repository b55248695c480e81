/*
 * Lists every outcome the splash nudge flow can hand to the view. The deal-carrying states all
 * hold a DealListVO and differ only in what else they carry: nudging metadata, a popup type, or a
 * bottom sheet container with a close snackbar. A saving easy-login nudge carries its own fields
 * and is built from the matching response type. The rest are payload-free objects for login
 * prompts and for the Dismiss and Not outcomes.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.NudgingMetaVO
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse
import com.telvilia.mobile.foundation.arch.ViewState

sealed class SplashNudgeViewState : ViewState {

    data class Show(val dealListVO: DealListVO): SplashNudgeViewState()

    data class ShowCommonListBottomSheet(val dealListVO: DealListVO, val nudgingMetaVO: NudgingMetaVO?) : SplashNudgeViewState()

    data class ShowPopupNudge(val dealListVO: DealListVO, val type: String? = null) : SplashNudgeViewState()

    data class ShowRdsBottomSheet(val dealListVO: DealListVO, val bottomSheetContainer: BottomSheetContainerVO?, val closeSnackBar: SnackbarVO?) : SplashNudgeViewState()

    data class SavingEasyLoginNudge(val id: String?, val version: String?, val sourceType: String, val imageStyle: String?) : SplashNudgeViewState() {
        companion object {
            /**
             * Copies the four response fields one by one under the same names, so adding a field
             * to the state means mapping it here too.
             */
            fun fromResponse(response: SplashNudgeResponse.SavingEasyLoginNudge): SplashNudgeViewState.SavingEasyLoginNudge {
                return SplashNudgeViewState.SavingEasyLoginNudge(
                        id = response.id,
                        version = response.version,
                        sourceType = response.sourceType,
                        imageStyle = response.imageStyle
                )
            }
        }
    }

    /**
     * Data objects carry no fields, compare equal by type and print their own name from toString.
     */
    data object LoginPrompt : SplashNudgeViewState()

    data object EasyLoginPrompt : SplashNudgeViewState()

    data object BiometricLogin : SplashNudgeViewState()

    data object EasyLogin : SplashNudgeViewState()

    data object Dismiss : SplashNudgeViewState()

    data object Not : SplashNudgeViewState()

}
