/*
 * Sends the click and exposure logging schemas carried by a LoggingVO to the injected log
 * interactor, returning false when nothing is sent. Click tracking writes the tracking referrer
 * into each click schema's extra map under the current view key before logging it, and repeats on
 * every call. Exposure tracking logs the single exposure schema and then the listed ones, and sets
 * isLogSent so that later calls on the same VO return false.
 */
package com.telvilia.mobile.platform.member.log

import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.init.configuration.IReferrerStoreAction
import com.telvilia.mobile.platform.member.log.dto.EventModel
import com.telvilia.mobile.platform.member.log.dto.LoggingItemVO
import com.telvilia.mobile.platform.member.log.dto.LoggingVO
import javax.inject.Inject

class MemberLogFacade @Inject constructor(
    private val logInteractor: ILogInteractor?,
    private val referrerStoreAction: IReferrerStoreAction
) : LogFacade {
    override fun doClickTracking(vo: LoggingVO?): Boolean {
        if (logInteractor == null) {
            return false
        }

        // A null VO, a null bypass and a null or empty schema list all count as empty here, so
        // none of them is logged.
        if (vo?.loggingBypass?.clickSchemas.isNullOrEmpty()) {
            return false
        }

        val trackingReferral = referrerStoreAction?.trackingReferrer

        vo?.loggingBypass?.clickSchemas?.forEach {
            if (it == null) return@forEach
            // The entry goes into the map that the schema's extra returns, so the referrer travels
            // with the schema when it is logged.
            referrerStoreAction?.getcurrentViewKey()?.let { viewKey -> it.extra.put(viewKey, trackingReferral) }
            logInteractor.log(it)
        }

        return true
    }

    override fun doExposureTracking(vo: LoggingVO?): Boolean {
        if (logInteractor == null) {
            return false
        }

        if (vo?.loggingBypass == null) {
            return false
        }

        if (vo.isLogSent) {
            return false
        }

        vo.loggingBypass?.exposureSchema?.let { logInteractor.log(it) }
        vo.loggingBypass?.exposureSchemas?.forEach { logInteractor.log(it!!) }

        vo.isLogSent = true

        return true
    }
}
