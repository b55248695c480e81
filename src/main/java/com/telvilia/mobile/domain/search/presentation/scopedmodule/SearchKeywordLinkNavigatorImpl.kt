/*
 * Handles taps on keyword link widgets in search. It clears any contribution recorded on the
 * context provider, then converts the tapped entity and hit item type into a DTO. It logs the
 * click and finally routes to the DTO's scheme.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTracking
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter

class SearchKeywordLinkNavigatorImpl(
    private val contextProvider: ContextProvider,
    private val searchTracking: SearchTracking,
    private val searchRouter: SearchRouter
) : KeywordLinkNavigator {

    override fun landing(
        view: View,
        entity: KeywordLinkEntity,
        hitSearchItemType: Int
    ) {
        (contextProvider as? ContributionContext)?.clearContribution()

        val dto = KeywordLinkDTO.toDto(entity, hitSearchItemType)
        // Logging runs before routing, using the same DTO the router receives.
        logKeywordClick(dto)
        searchRouter.handleUrl(dto.scheme)
    }

    private fun logKeywordClick(dto: KeywordLinkDTO) {
        // A DTO that carries its own logging payload is passed through as a "click" event. Without
        // one, a related-keyword click is logged from the keyword and its original keyword.
        if (dto.logging != null) {
            searchTracking.handleByPassLogAsType("click", dto.logging)
        } else {
            searchTracking.logRelatedKeywordClick(dto.keyword, dto.orgKeyword)
        }
    }
}
