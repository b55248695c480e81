/*
 * Implements ULoggingSender as a singleton whose two callbacks ignore all their arguments, so it
 * can be passed wherever a sender is required while producing no logs, adding no view listeners
 * and leaving LegoData unchanged.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging

import java.io.Serializable
import android.view.View
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider

/**
 * No-op implementation of ULoggingSender.
 */
object EmptyLoggingSender : ULoggingSender {

    override fun onSendComponentImpression(
        loggerType: String?,
        clientData: Map<String, Serializable>?,
        uniqueComponentId: String?,
        legoData: LegoData,
        loggingModel: Any?,
        dependenciesProvider: DependenciesProvider?,
        targetView: View?,
    ) {
        // No-op
    }

    override fun onSendWidgetImpression(
        loggerType: String?,
        loggingModel: Any?,
        dependenciesProvider: DependenciesProvider?
    ) {
        // No-op
    }
}
