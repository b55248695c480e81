/*
 * Reads the q, type and channel query parameters from a link's request URI and passes them to the
 * callback in one call. Any exception thrown while parsing, or thrown by the callback itself, is
 * logged through the CRASHLYTICS module and is not rethrown, so the caller never sees a failure.
 */
package com.telvilia.mobile.domain.search.redesign.model.interactor

import android.net.Uri
import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager

class KeywordRankingInteractorImpl : KeywordRankingInteractor {

    override fun handleLink(linkVO: LinkVO, callback: KeywordRankingMoveCallback) {
        val url = linkVO.getRequestUri()

        try {
            val parsedUri = Uri.parse(url)
            val keyword = parsedUri.getQueryParameter("q")
            val keywordTypeString = parsedUri.getQueryParameter("type")
            val channel = parsedUri.getQueryParameter("channel")

            // A parameter missing from the URI arrives here as null. The type string is converted
            // by AutoComplete.Type.fromValue before it is passed on.
            callback.onKeywordMove(keyword, AutoComplete.Type.fromValue(keywordTypeString), channel)
        } catch (e: Exception) {
            // After a failure, onKeywordMove is never called, so the link produces no move.
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e)
        }
    }
}
