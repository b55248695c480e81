/*
 * Decides whether a deal list should trigger the rocket popup, and when it does, logs an
 * impression and turns the stored preference off. The popup needs both the showRocketPopUp flag in
 * extraDataMap and the SearchSharedPref setting to be true.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.data.sharedpref.SearchSharedPref
import com.telvilia.mobile.domain.search.domain.contract.search.CheckRocketPopupUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.LogWowInfoPopupImpressionUseCase

class CheckRocketPopupUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository,
    private val searchResultModel: SearchResultModel,
    private val logInfoPopupImpressionUseCase: LogWowInfoPopupImpressionUseCase,
) : CheckRocketPopupUseCase {

    override operator fun invoke(dealList: DealListVO): Boolean {
        val showRocketPopup: Boolean = (dealList.extraDataMap?.get("showRocketPopUp"))
            ?.also {
                // A usage record is logged whenever the server flag is true, even when the
                // preference then blocks the popup.
                if (it == true) {
                    UnusedChecking.logCheckingUnused("MPA-8975", "CheckRocketPopupUseCaseImpl#showRocketPopUp=true")
                }
            }
            ?.let { (it as Boolean && SearchSharedPref.isShowRocketPopupEnabled) }
            ?: false

        if (showRocketPopup) {
            logInfoPopupImpressionUseCase.invoke(
                keyword = searchInfoRepository.keyword,
                newSearchKeyword = searchResultModel.currentKeyword,
            )

            // Clearing the preference makes later calls return false until something sets it back
            // to true.
            SearchSharedPref.isShowRocketPopupEnabled = false
        }

        return showRocketPopup
    }
}
