/*
 * Describes the close event of the auto-login account bottom sheet as a SchemaModel log record.
 * Callers fill a Builder with domain, page, event name and an optional CloseArea. build() turns
 * the enum into its string value and hands everything to the private constructor. Reading
 * mandatory then writes those values, plus the fixed category "event" and type "click", into one
 * map owned by the instance, next to the caller's extra map.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val closeArea: String?,
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "18117"

    override val version: String = "1"

    // Each read writes all six keys again into the same map and returns it. Repeated reads
    // therefore overwrite entries rather than add them, and any key a caller puts into the
    // returned map stays there for later reads.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = domain
            field["logCategory"] = "event"
            field["logType"] = "click"
            field["pageName"] = pageName
            field["eventName"] = eventName
            field["closeArea"] = closeArea
            return field
        }


    class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var closeArea: CloseArea? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        fun build(): MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose {
            // No mandatory map is passed here, so each built instance gets its own fresh map. A
            // closeArea of SWIPEDOWN arrives as "swipeDown", and a null closeArea stays null.
            return MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClose (
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                closeArea = closeArea?.value,
                extra = extra
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (domain != other.domain) return false
            if (pageName != other.pageName) return false
            if (eventName != other.eventName) return false
            if (closeArea != other.closeArea) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false
            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a null value yields 0, so with every field null the result
            // stays 0 through each 31 * result step.
            var result = domain?.hashCode() ?: 0
            result = 31 * result + pageName.hashCode()
            result = 31 * result + eventName.hashCode()
            result = 31 * result + closeArea.hashCode()
            result = 31 * result + extra.hashCode()
            result = 31 * result + ignoredField.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(domain=$domain, pageName=$pageName, eventName=$eventName, closeArea=$closeArea, extra=$extra, ignoredField=$ignoredField)"
        }
    }

    // The value string, not the enum name, reaches the log map; for example, DONOTREVIEW is logged
    // as "doNotReview".
    enum class CloseArea(val value: String) {
        XBUTTON("xButton"),
        BACKGROUND("background"),
        SWIPEDOWN("swipeDown"),
        BACKBUTTON("backButton"),
        DONOTREVIEW("doNotReview"),
    }

    companion object
}
