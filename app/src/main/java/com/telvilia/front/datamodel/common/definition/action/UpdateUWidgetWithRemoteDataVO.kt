/*
 * Holds the settings for a remote widget update: the request, its limits, and what to change
 * afterwards.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * Every reference field defaults to null. retryCount and requestTimeoutInMillis default to 0. The
 * success and failure lists hold ChangeStateVO entries.
 */
open class UpdateUWidgetWithRemoteDataVO constructor(
    var payload: Map<String, Any?>? = null,
    var url: String? = null,
    var statesToUpdateOnSuccess: List<ChangeStateVO>? = null,
    var statesToUpdateOnFailure: List<ChangeStateVO>? = null,
    var widgetsToRemoveOnFailure: List<String>? = null,
    var retryCount: Int = 0,
    var requestTimeoutInMillis: Int = 0
) : Serializable {
}
