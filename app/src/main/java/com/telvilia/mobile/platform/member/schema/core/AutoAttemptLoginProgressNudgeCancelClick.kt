/*
 * Builds the log record for a cancel tap on the auto-login progress nudge, where the caller
 * supplies domain, page and event names and the close area comes from a fixed enum. The Builder
 * collects the values, and build() passes them to the private constructor with a new empty
 * mandatory map. Each read of mandatory fills that map with the constant category and type plus
 * the stored fields.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/*
    CloseArea
    @see AutoAttemptLoginProgressNudgeCancelClick.CloseArea
    Type String
    0       CANCEL
            배경부분이 아닌, 취소버튼을 누름
    1       BACKGROUND
            백그라운드 터치
    2       SWIPEDOWN
            아래로 스와이프하여 팝업 닫음
    3       BACKBUTTON

*/
class AutoAttemptLoginProgressNudgeCancelClick private constructor(
    private val domain : String?, private val pageName : String?, private val eventName : String?,
    private val entryDomain : String?,
    private val closeArea : String?,
    extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?>
) : SchemaModel {

    override val id: String = "17735"
    override val version: String = "1"
    private val mandatoryMap: MutableMap<String, Any?> = mandatory
    /**
     * Each read writes all seven keys into the same map instance and returns it, so a caller's
     * value under any of these keys is overwritten on the next read, while other keys stay.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            // Mandatory
            mandatoryMap["domain"] = domain
            mandatoryMap["logCategory"] = LOG_CATEGORY
            mandatoryMap["logType"] = LOG_TYPE
            mandatoryMap["pageName"] = pageName
            mandatoryMap["eventName"] = eventName
            mandatoryMap["entryDomain"] = entryDomain
            mandatoryMap["closeArea"] = closeArea
            return mandatoryMap
        }
    override val extra: Map<String, Any?> = extra

    data class Builder(
        internal var domain: String?,
        internal var pageName: String?,
        internal var eventName: String?,
        internal var entryDomain : String? = null,
        internal var closeArea : CloseArea? = null,
        internal val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        internal var ignoredField: Boolean? = null
    ) {
        // Calls with only the three names resolve here; naming ignoredField makes this delegate to
        // the primary constructor rather than back to itself.
        constructor(domain: String?, pageName: String?, eventName: String?) :
            this(domain, pageName, eventName, ignoredField = null)

        fun setCloseArea(closeArea : CloseArea?) : Builder {
            this.closeArea = closeArea
            return this
        }

        fun setEntryDomain(entryDomain : String?) : Builder {
            this.entryDomain = entryDomain
            return this
        }

        // The enum becomes its string here, so SWIPEDOWN is logged as "swipeDown" and a null
        // closeArea as null; extra is handed over as the same map instance.
        fun build() : AutoAttemptLoginProgressNudgeCancelClick {
            return AutoAttemptLoginProgressNudgeCancelClick(
                domain, pageName, eventName,
                entryDomain,
                closeArea?.value,
                extra, mutableMapOf<String, Any?>().withDefault { null }
            )
        }
    }

    enum class CloseArea(val value: String) {
        CANCEL("cancel"),
        BACKGROUND("background"),
        SWIPEDOWN("swipeDown"),
        BACKBUTTON("backButton")
    }

    companion object {
        const val LOG_CATEGORY = "event"
        const val LOG_TYPE = "click"
    }
}
