/*
 * Contract exposing a current view key, a writable event referrer, a read-only tracking referrer
 * and a way to record a view; the no-op object returns empty strings and drops every write.
 */
package com.telvilia.mobile.platform.member.init.configuration

interface IReferrerStoreAction {
    fun getcurrentViewKey(): String

    var eventReferrer: String

    val trackingReferrer: String

    fun recordTracking(view: String)

    object NoOpImpl : IReferrerStoreAction {
        override fun getcurrentViewKey() = ""
        override var eventReferrer: String
            get() = ""
            set(event) {}
        override val trackingReferrer: String
            get() = ""

        override fun recordTracking(view: String) {}
    }
}
