/*
 * Contract for acting on a keyword-ranking link by reporting its parsed target to a
 * KeywordRankingMoveCallback.
 */
package com.telvilia.mobile.domain.search.redesign.model.interactor

import com.telvilia.mobile.common.dto.widget.LinkVO

interface KeywordRankingInteractor {
    fun handleLink(linkVO: LinkVO, callback: KeywordRankingMoveCallback)
}
