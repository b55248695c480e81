/*
 * Sends click and exposure logs for the find-vehicle-by-model popups and their buttons. Most
 * methods take a LoggingVO from the given view data (the popup itself, or its close, confirm or
 * guide button) and pass it to one of two private helpers. The helpers hand it to
 * ComponentLogFacade as a click log or an exposure log, and a null anywhere in the safe-call chain
 * passes null on. Two methods first write one extra key into the schema's mandatory map. One
 * overload of logImpressionErrorPopup instead builds a typed error impression and sends it through
 * FluentLogger.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.interactor

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleErrorPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRetryPopupVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.filter.schema.TireCarmodelSearchErrorImpression

class FindingVehicleByModelLogInteractorImpl: FindingVehicleByModelLogInteractor {

    private fun logClick(vo: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(vo)
    }

    private fun logImpression(vo: LoggingVO?) {
        ComponentLogFacade.sendExposureLogs(vo)
    }

    override fun logClickClose(vo: FindingVehicleByModelVO?, lastStage: String) {
        val logging = vo?.logging
        // Only the first click schema gets lastStage. A null clickSchemas skips the write, but an
        // empty list makes first() throw NoSuchElementException. The write must come before
        // logClick so the sent log carries the value.
        logging?.clickSchemas?.first()?.mandatory?.set("lastStage", lastStage)
        logClick(logging)
    }

    override fun logClickCloseResult(vo: FindingVehicleResultPopupVO?) {
        val logging = vo?.closeButton?.logging
        logClick(logging)
    }

    override fun logClickConfirm(vo: FindingVehicleByModelVO?) {
        val logging = vo?.confirmButton?.logging
        logClick(logging)
    }

    override fun logClickConfirmResult(vo: FindingVehicleResultPopupVO?) {
        val logging = vo?.confirmButton?.logging
        logClick(logging)
    }

    override fun logClickGuidButton(vo: FindingVehicleResultPopupVO?) {
        val logging = vo?.guide?.button?.logging
        logClick(logging)
    }

    /**
     * The error code is a fixed literal whatever the failure was, and only clientType varies
     * between calls.
     */
    override fun logImpressionErrorPopup(clientType: String?) {
        val impression = TireCarmodelSearchErrorImpression.Builder()
                .setClientType(clientType)
                .setErrorCode("9999")
                .build()

        FluentLogger.createEventBuilder()
                .add(impression)
                .send()
    }

    override fun logImpressionFindByModel(vo: FindingVehicleByModelVO, source: String?) {
        val logging = vo.logging
        // Unlike the other methods, vo is non-null here. Source is written into the exposure
        // schema before sending, and a null logging or exposureSchema skips it.
        logging?.exposureSchema?.mandatory?.set("source", source)
        this.logImpression(logging)
    }

    override fun logImpressionRetryPopup(vo: FindingVehicleRetryPopupVO?) {
        this.logImpression(vo?.logging)
    }

    override fun logImpressionErrorPopup(vo: FindingVehicleErrorPopupVO?) {
        this.logImpression(vo?.logging)
    }
}
