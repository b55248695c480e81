/*
 * Passes autocomplete UI events on to the view model and the logger. Seven handlers call both, and
 * in each of them the logger runs before the view model. Four handlers only reach the view model,
 * and two only log. Several handlers forward just part of their arguments.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO
import com.telvilia.mobile.common.dto.search.enums.Keyword
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.common.dto.Thumbnail
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO
import com.telvilia.mobile.domain.search.dto.AutocompleteRecentKeywordMenuVO
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger

/**
 * 자동완성 event listener 인터페이스 구현체.
 * - 자동완성 뷰모델과 관련 로거의 의존성에 의해 생성. 아무 인자도 없이 생성되어선 안됨.
 */
internal class AutoCompleteEventListenerImpl(
        private val autoCompleteViewModel: SearchAutoCompleteViewModel,
        private val autoCompleteLogger: SearchAutoCompleteLogger
) : AutoCompleteEventListener {
    /**
     * Sends the attribute events; the brand shop click makes the same call.
     */
    override fun logAutoCompleteImpression() = autoCompleteLogger.sendAutoCompleteAttributeEvents()

    /**
     * Only the keyword is logged; `position` and `logging` are not passed on.
     */
    override fun logAutoCompleteHistoryItemClick(recentKeyword: RecentKeywordWithCategoryVO, position: Int, logging: String?) =
        autoCompleteLogger.logRecentKeywordHistoryClick(recentKeyword)

    /**
     * Any touch on the autocomplete view is reported as the keyboard being dismissed.
     */
    override fun onAutoCompleteViewTouched() = autoCompleteViewModel.notifyImeDismissed()

    override fun toggleRecentKeywordListCollapseState() = autoCompleteViewModel.onToggleRecentKeywordCollapse()

    /**
     * The deletion and its position are logged before the view model removes the keyword.
     */
    override fun onClickDelete(recentKeyword: RecentKeywordWithCategoryVO, position: Int) {
        autoCompleteLogger.logRecentKeywordDeleteClick(recentKeyword, position)
        autoCompleteViewModel.onRecentKeywordDeleted(recentKeyword, position)
    }

    /**
     * Nothing is logged here, unlike in `onClickKeywordItem`.
     */
    override fun onKeywordClicked(keyword: String, channel: String) =
        autoCompleteViewModel.onAutoCompleteKeywordClicked(keyword, channel)

    override fun onClickKeywordItem(keyword: Keyword, preSelectedFilter: PreSelectedFilter?) {
        // The click is logged before the view model acts on the keyword.
        autoCompleteLogger.logAutoCompleteItemClickWithFlush(keyword)
        autoCompleteViewModel.onKeywordItemClicked(keyword, preSelectedFilter)
    }

    override fun onClickShortcut(keyword: String, isPredictKeyword: Boolean) {
        // keyword shortcut 클릭
        autoCompleteLogger.logKeywordShortcutClick(keyword, isPredictKeyword)
        // The same flag tells the view model whether the keyword was a predicted one.
        autoCompleteViewModel.updateKeywordFromHistory(keyword, isPredictKeyword)
    }

    override fun onClickPastViewedProduct(url: String, thumbnail: Thumbnail) {
        // 직전 보고 있던 상품 클릭
        autoCompleteLogger.logPickUpWhereYouLeftClick(thumbnail.getLogging())
        autoCompleteViewModel.onPickUpWhereYouLeftClicked(url)
    }

    override fun onRecentMenuOption(menuActionType: AutocompleteRecentKeywordMenuVO.MenuActionType) {
        // No logging for menu options.
        autoCompleteViewModel.onRecentMenuOptionSelected(menuActionType)
    }

    override fun onClickAttributedKeywordItem(loggingVO: AutoCompleteAttributeKeywordVO, position: Int, keyword: String?) {
        // Both calls receive the same three arguments, and the keyword may be null.
        autoCompleteLogger.logAutoCompleteKeywordClick(loggingVO, position, keyword)
        autoCompleteViewModel.onAttributeKeywordClicked(loggingVO, position, keyword)
    }

    override fun onEGiftLinkItemButtonClick(autoCompleteListLoggingDTO: AutoCompleteListLoggingDTO?, linkUrl: String) {
        // The logging DTO may be null and is passed as is; the view model gets only the link.
        autoCompleteLogger.logEGiftLinkClick(autoCompleteListLoggingDTO, linkUrl)
        autoCompleteViewModel.onEGiftLinkClicked(linkUrl)
    }

    override fun onClickBrandShopLinkItem(brandShopInfoVO: BrandShopInfoVO) {
        // The order is fixed: pending attribute events, then the e-gift impression, then the brand
        // shop click, and only then the view model.
        autoCompleteLogger.sendAutoCompleteAttributeEvents()
        autoCompleteLogger.logEGiftLinkImpression()
        autoCompleteLogger.logBrandShopClick(brandShopInfoVO)
        autoCompleteViewModel.onBrandShopLinkClicked(brandShopInfoVO)
    }
}
