/*
 * Receives the keyword, autocomplete type and channel parsed from a ranking link; any of them may
 * be null.
 */
package com.telvilia.mobile.domain.search.redesign.model.interactor

import com.telvilia.mobile.common.dto.search.enums.AutoComplete

interface KeywordRankingMoveCallback {
    fun onKeywordMove(keyword: String?, type: AutoComplete.Type?, channel: String?)
}
