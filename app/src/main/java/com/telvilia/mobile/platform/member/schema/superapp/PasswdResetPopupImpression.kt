/*
 * Builds the impression log record for the password reset popup, with no caller-supplied values
 * except the extra map. The builder passes that map to the private constructor. Reading mandatory
 * then fills the record's own initially empty map with five constant keys, so every record from
 * this class carries the same domain, category, type, page and event.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

public class PasswdResetPopupImpression private constructor (
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    public override val id: String = "11969"

    public override val version: String = "1"

    // The fixed fields are written again on every read
    public override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "login")
            put("eventName", "passwd_reset_popup_impression")
        }

    public data class Builder(
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        // There are no setters, so records from this builder differ only in the extra map given
        // when the builder is created.
        public fun build(): PasswdResetPopupImpression = PasswdResetPopupImpression(extra)
    }

    public companion object
}
