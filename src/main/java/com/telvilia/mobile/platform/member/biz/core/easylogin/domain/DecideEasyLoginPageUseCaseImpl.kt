/*
 * Picks which easy-login page to show from the stored accounts and the request config, and logs an
 * A/B exposure for some multi-account outcomes. invoke reads only the first account list that
 * getAccounts2 emits, counts it into SINGLE or MULTIPLE, and chooses a page from the config,
 * falling back to the count. It then logs exposure and wraps the page in Result.Show. Any error,
 * including an account stream that ends without emitting, yields FullScreenDefault instead of an
 * error.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.EasyLoginPage
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.Variation
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.init.Member

import io.reactivex.rxjava3.core.Single

/**
 * 간편로그인 페이지 결정 UseCase
 */
class DecideEasyLoginPageUseCaseImpl(
    private val multiAccountsRepository: MultiAccountsRepository,
    private val logger: EasyLoginLogger,
    private val regionBehaviorProvider: RegionBehaviorProvider,
) : DecideEasyLoginPageUseCase {

    companion object {
        /**
         * Event type sent with every A/B exposure log from logExposureFor.
         */
        private const val ANALYTICS_EVENT_TYPE = "login"
    }

    /**
     * firstOrError ignores later emissions, so the page is decided once per call.
     */
    override operator fun invoke(params: DecideEasyLoginPageUseCase.Request): Single<DecideEasyLoginPageUseCase.Result> {
        return multiAccountsRepository.getAccounts2()
            .firstOrError()
            .map<DecideEasyLoginPageUseCase.Result> { accounts ->
                val quantity = if (accounts.size >= 2) AccountQuantity.MULTIPLE else AccountQuantity.SINGLE
                // Order matters: a non-null easyLoginStyle wins over the bottom-sheet flag, and
                // account count is used only when neither applies. For example, 3 accounts with no
                // style and no bottom sheet gives MULTIPLE, which gives FullScreenDefault.
                val page = when {
                    params.config.easyLoginStyle != null -> EasyLoginPage.SwitchWithEasyLogin
                    params.config.isBottomSheetWindowStyle -> params.config.uxVariation.resolveVariationPage()
                    else -> quantity.resolveQuantityPage()
                }

                // Logging runs inside map, so an exception thrown here also falls through to the
                // FullScreenDefault fallback.
                logExposureFor(quantity, page)

                DecideEasyLoginPageUseCase.Result.Show(page)
            }
            .onErrorResumeNext {
                // 에러 발생 시 Full Screen 기본값
                Single.just(DecideEasyLoginPageUseCase.Result.Show(EasyLoginPage.FullScreenDefault))
            }
    }

    /**
     * Logs only for MULTIPLE with a bottom-sheet page or FullScreenDefault. SINGLE,
     * SwitchWithEasyLogin and FullScreenCrmSingle never log.
     */
    private fun logExposureFor(quantity: AccountQuantity, page: EasyLoginPage) {
        val known = page == EasyLoginPage.BottomSheetStyleV2
            || page == EasyLoginPage.BottomSheetStyleDefault
            || page == EasyLoginPage.FullScreenDefault
        if (quantity != AccountQuantity.MULTIPLE || !known) return
        logger.logABExposure(
            Member.autoEasyLoginMultiV1Key,
            Member.abTestValue(),
            ANALYTICS_EVENT_TYPE
        )
    }

    private fun AccountQuantity.resolveQuantityPage(): EasyLoginPage = when (this) {
        AccountQuantity.SINGLE -> EasyLoginPage.FullScreenCrmSingle
        AccountQuantity.MULTIPLE -> EasyLoginPage.FullScreenDefault
    }

    /**
     * A null variation is treated the same as DEFAULT.
     */
    private fun Variation?.resolveVariationPage(): EasyLoginPage = when (this) {
        null, Variation.DEFAULT -> EasyLoginPage.BottomSheetStyleDefault
        Variation.EASY_LOGIN_BOTTOMSHEET_V2 -> EasyLoginPage.BottomSheetStyleV2
    }
}
