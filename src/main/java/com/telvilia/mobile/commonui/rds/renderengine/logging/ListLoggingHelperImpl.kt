/*
 * Fills the list-count fields of exposure schemas inside a logging model with values read from
 * list client data. dumpListData parses the model map, then applies fillMandatoryCounts to the
 * single exposure schema and to each non-null entry of the schema list. A null client data, a
 * model that is not a map or a model that fails to parse ends the call with no changes. One shared
 * instance is handed out through getInstance.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging

import java.io.Serializable
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListClientDataRetriever

class ListLoggingHelperImpl : ListLoggingHelper {

    companion object {
        private val sharedInstance: ListLoggingHelperImpl = ListLoggingHelperImpl()

        fun getInstance(): ListLoggingHelperImpl = sharedInstance
    }

    override fun dumpListData(loggingModel: Any?, clientData: Map<String, Serializable>?) {
        if (clientData == null) return

        val loggingMap = loggingModel as? Map<String, Any?> ?: return
        val loggingVo = parseLoggingVo(loggingMap) ?: return

        loggingVo.loggingBypass?.exposureSchema?.let { fillMandatoryCounts(it, clientData) }

        loggingVo.loggingBypass?.exposureSchemas?.forEach { exposureSchema ->
            exposureSchema?.let { fillMandatoryCounts(it, clientData) }
        }
    }

    private fun fillMandatoryCounts(exposureSchema: EventModel, clientData: Map<String, Serializable>) {
        exposureSchema.mandatory.let { mandatoryMap ->
            if (mandatoryMap.containsKey("numScrolledToItems")) {
                mandatoryMap["numScrolledToItems"] = ListClientDataRetriever.getNumScrolledToItems(clientData)
            }
            if (mandatoryMap.containsKey("numVisibleItems")) {
                mandatoryMap["numVisibleItems"] = ListClientDataRetriever.getNumVisibleItems(clientData)
            }
        }
    }
}
