/*
 * Copies an Event's fields and adds a send time and session metadata, which EventHandler fills in.
 */
package com.telvilia.mobile.klogger

internal class SessionEvent(event: Event) : Event(
    event.id, event.version,
    event.mandatory, event.extra, event.campaign, event.userId
) {
    var eventTime: String? = null
    var metaData: SessionMetaData? = null
}
