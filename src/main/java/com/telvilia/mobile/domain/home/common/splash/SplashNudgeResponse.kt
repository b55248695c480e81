/*
 * Models each result the splash nudge request can yield as a sealed hierarchy, so callers can
 * branch over it exhaustively with when. Cases built around a deal list also implement
 * DealListVOOwner, so dealListVO can be read without knowing the concrete case. Not holds a deal
 * list only optionally and stays outside that interface, and MoveToScheme and the login cases
 * carry none.
 */
package com.telvilia.mobile.domain.home.common.splash

import androidx.annotation.Keep

import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.NudgingMetaVO

/**
 * Keep protects these classes from removal or renaming by code shrinking, which also keeps
 * simpleName readable in logged messages.
 */
@Keep
sealed class SplashNudgeResponse {

    data class Not(
        val dealListVO: DealListVO? = null
    ) : SplashNudgeResponse()

    /**
     * Shared by the four deal-list cases, so PromotionNudgeViewModel can read nudgingMeta from any
     * of them through one cast.
     */
    sealed interface DealListVOOwner {
        val dealListVO: DealListVO
    }

    data class ShowRdsBottomSheet(
        override val dealListVO: DealListVO,
        val bottomSheetContainer: BottomSheetContainerVO?,
        val closeSnackBar: SnackbarVO?
    ) : SplashNudgeResponse(), DealListVOOwner

    data class ShowPopupNudge(
        override val dealListVO: DealListVO,
        val bannerInfo: String? = null,
        val type: String? = null
    ) : SplashNudgeResponse(), DealListVOOwner

    data class ShowCommonListBottomSheet(
        override val dealListVO: DealListVO,
        val nudgingMetaVO: NudgingMetaVO?
    ) : SplashNudgeResponse(), DealListVOOwner

    data class Show(
        override val dealListVO: DealListVO,
        val bannerInfo: String? = null
    ) : SplashNudgeResponse(), DealListVOOwner

    data class SavingEasyLoginNudge(
        val id: String?,
        val version: String?,
        val sourceType: String,
        val imageStyle: String?
    ) : SplashNudgeResponse()

    data object EasyLogin : SplashNudgeResponse()
    data class MoveToScheme(
        val scheme: String,
        val bannerInfo: String?
    ) : SplashNudgeResponse()

    data object EasyLoginPrompt : SplashNudgeResponse()

    data object BiometricLogin : SplashNudgeResponse()

    data object LoginPrompt : SplashNudgeResponse()

}
