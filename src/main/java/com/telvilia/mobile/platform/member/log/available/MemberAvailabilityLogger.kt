/*
 * Builds a member-module CspUnavailableEvent from the given names and errors, then sends it
 * through the member log interactor if one is set.
 */
package com.telvilia.mobile.platform.member.log.available

import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.core.CspUnavailableEvent

internal object MemberAvailabilityLogger {
    /**
     * JvmStatic lets Java call this without INSTANCE. Java callers must still pass every argument,
     * because the defaults apply only from Kotlin.
     */
    @JvmStatic
    fun logUnavailableEvent(
        eventType: CspUnavailableEvent.EventType,
        eventName: String,
        errorName: String,
        errorDescription: String? = null,
        source: CspUnavailableEvent.Source = CspUnavailableEvent.Source.SERVER,
        schemaVersion: String? = null,
        extra: MutableMap<String, Any> = mutableMapOf(),
        pageName: String = "CoreLoginActivity"
    ) {
        CspUnavailableEvent.Builder(pageName, eventName, "member",
            errorDescription, errorName, eventType, source, schemaVersion)
            .apply {
                // Each caller-supplied extra entry is copied onto the builder before build.
                extra.forEach {
                    putExtra(it.key, it.value)
                }
            }
            .build()
            .also {
                // With no log interactor set, the built event is dropped.
                Member.logInteractor?.log(it)
            }
    }
}
