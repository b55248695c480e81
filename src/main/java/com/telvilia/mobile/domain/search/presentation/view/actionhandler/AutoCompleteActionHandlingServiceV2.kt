/*
 * Intercepts auto-complete actions whose scheme is a search URL with channel "hot" and a q
 * keyword, reporting the keyword click to an AutoCompleteEventListener instead of navigating.
 * Everything else logs an auto-complete impression and goes to the default handler.
 */
package com.telvilia.mobile.domain.search.presentation.view.actionhandler

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener
import com.telvilia.mobile.rds.extension.service.ActionHandleService

class AutoCompleteActionHandlingServiceV2(
    private val defaultActionHandleService: ActionHandleService,
    private val eventListener: EventListener?
) :ActionHandleService {
    override fun handleAction(context: Context?, actionVO: ActionVO) {
        val uri = (actionVO.data as? CoupangSchemeVO)?.scheme?.takeIf { SchemeUtil.isSearchUrl(it) }
        val channel = uri?.let { SchemeUtil.getQueryParameter2(it, "channel") }
        if (channel != null && channel == "hot") {
            val keyword = SchemeUtil.getQueryParameter2(uri, "q")
            keyword?.let {
                (eventListener as? AutoCompleteEventListener)?.let { listener ->
                    listener.onKeywordClicked(keyword, channel)
                    // Returning here skips both the impression log and the default handler; if the
                    // listener is not an AutoCompleteEventListener, even a hot action takes the
                    // default path.
                    return
                }
            }
        }
        (eventListener as? AutoCompleteEventListener)?.logAutoCompleteImpression()
        defaultActionHandleService.handleAction(context, actionVO)
    }
}
