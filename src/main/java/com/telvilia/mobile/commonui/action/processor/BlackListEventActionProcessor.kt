/*
 * Records a blacklist event through EventsSharedPref from the action payload, and does nothing
 * when the payload or its eventId is null.
 */
package com.telvilia.mobile.commonui.action.processor

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.BlacklistEventVO
import com.telvilia.mobile.commonui.sharedpreferences.EventsSharedPref

class BlackListEventActionProcessor : CommonActionProcessor<BlacklistEventVO>() {
    override fun handleAction(context: Context?, vo: BlacklistEventVO?) {
        val eventIdStr = vo?.eventId ?: return
        // The scope label is matched exactly against StorageScope names; an absent or unknown
        // label yields null, which recordEvent receives as is.
        val storageScope = vo.storageScope?.let { storageScopeStr ->
            EventsSharedPref.StorageScope.entries.firstOrNull { scope -> scope.name == storageScopeStr }
        }
        EventsSharedPref.recordEvent(eventIdStr, vo.timeToLive, storageScope)
    }
}
