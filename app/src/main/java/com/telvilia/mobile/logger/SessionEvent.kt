/*
 * Copies the identity and payload fields of an Event and adds mutable slots for time, language,
 * market, metadata, session id and a failure callback, all null or false until assigned.
 */
package com.telvilia.mobile.logger

import com.telvilia.mobile.logger.network.FailureCallback

class SessionEvent(event: Event) : Event(
    event.id,
    event.version,
    event.mandatory,
    event.extra,
    event.campaign,
    event.userId
) {

    var eventTime: String? = null
    var lang: String? = null
    var market: String? = null
    var metaData: SessionMetaData? = null
    var failureCallback: FailureCallback? = null
    var appSessionId: String? = null
    var systemLanguage: String? = null
    var memberSrlIncluded = false

}
