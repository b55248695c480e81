/*
 * Sends analytics events for the dormant-account reactivation flow through an optional log
 * interactor, and a null interactor makes every call a no-op. The page and popup each have a view
 * or impression event and a click event. The click events take their event name from the caller's
 * click-type value.
 */
package com.telvilia.mobile.platform.member.biz.core.login.logger

import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.schema.core.MemberActivateDormantAccountClick
import com.telvilia.mobile.platform.member.schema.core.MemberActivateDormantAccountPageView
import com.telvilia.mobile.platform.member.schema.core.MemberActivateDormantPopupClick
import com.telvilia.mobile.platform.member.schema.core.MemberActivateDormantPopupImpression

class ReactivateDormantLoggerImpl(
    private val logInteractor: ILogInteractor?
) : ReactivateDormantLogger {

    /**
     * The event name comes from type.eventName, so one schema class covers every button on the
     * page.
     */
    override fun logMemberActivateDormantAccountClick(type: ReactivateDormantLogger.PageClickType) {
        logInteractor?.log(
            MemberActivateDormantAccountClick.Builder()
                .setEventName(type.eventName)
                .build()
        )
    }

    override fun logMemberActivateDormantAccountPageView() {
        logInteractor?.log(MemberActivateDormantAccountPageView.Builder().build())
    }

    /**
     * As with the page click, type.eventName tells the popup's buttons apart within one event
     * class.
     */
    override fun logMemberActivateDormantPopupClick(type: ReactivateDormantLogger.DialogClickType) {
        logInteractor?.log(
            MemberActivateDormantPopupClick.Builder()
                .setEventName(type.eventName)
                .build()
        )
    }

    override fun logMemberActivateDormantPopupImpression() {
        logInteractor?.log(MemberActivateDormantPopupImpression.Builder().build())
    }
}
