/*
 * Error payloads sent to a reporter: a required child that is missing or empty, or data that does
 * not fit its layout.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.monitor

sealed interface DynamicViewErrorData {

    data class MissingMandatoryChildError(
        val childId: String,
    ) : DynamicViewErrorData

    data class DataLayoutMismatchError(
        val dataType: String?,
        val layoutType: String?,
        val exception: Exception?,
    ) : DynamicViewErrorData
}
