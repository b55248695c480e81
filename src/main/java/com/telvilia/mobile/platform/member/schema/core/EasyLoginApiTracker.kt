/*
 * Builds the processing event logged around the easy-login API call. The Builder takes one
 * EventName, optional fields are set through chained setters, and build() converts the enum to its
 * string before passing everything to the private constructor. The model fixes domain, page name,
 * log category and type, and getMandatory copies every stored field into one reused map, leaving
 * unset fields as null values.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

public class EasyLoginApiTracker private constructor(
    private val eventName: String?,
    private val tokenGenerateTimestamp: String?,
    private val scenario: String?,
    private val refreshTokenSuffix: String?,
    private val tokenGenerateTimestampReadable: String?,
    private val duration: Double?,
    private val consecutiveAttemptCount: Long?,
    private val errorMessage: String?,
    private val refreshTokenPrefix: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> =
        java.util.LinkedHashMap<String, Any?>().withDefault  { null as Any? },
) : SchemaModel {
    private val schemaId: String = "18368"

    private val schemaVersion: String = "1"

    override fun getId(): String? = schemaId

    override fun getVersion(): String? = schemaVersion

    override fun getExtra(): MutableMap<String, Any?>? = extra

    // Each call overwrites the same keys in the shared map and returns it. duration and
    // consecutiveAttemptCount go in as boxed Double and Long, or null when never set. For example,
    // Builder(EventName.EASY_LOGIN_ERROR).setErrorMessage("timeout").setConsecutiveAttemptCount(3).build()
    // yields eventName "easy_login_error", errorMessage "timeout", consecutiveAttemptCount 3, and
    // null for the token, scenario and duration keys.
    override fun getMandatory(): MutableMap<String, Any?> {
        val mapping: MutableMap<String, Any?> = mandatory
        mapping.put("domain", "member")
        mapping.put("logCategory", "event")
        mapping.put("logType", "processing")
        mapping.put("pageName", "login")
        mapping.put("eventName", this.eventName)
        mapping.put("tokenGenerateTimestamp", this.tokenGenerateTimestamp)
        mapping.put("scenario", this.scenario)
        mapping.put("refreshTokenSuffix", this.refreshTokenSuffix)
        mapping.put("tokenGenerateTimestampReadable", this.tokenGenerateTimestampReadable)
        mapping.put("duration", this.duration)
        mapping.put("consecutiveAttemptCount", this.consecutiveAttemptCount)
        mapping.put("errorMessage", this.errorMessage)
        mapping.put("refreshTokenPrefix", this.refreshTokenPrefix)
        return mapping
    }

    // Because this is a data class, copy() passes the same extra map reference to the new builder,
    // so extras are shared between copies while setter changes to the other fields stay separate.
    public data class Builder(
        private var eventName: EasyLoginApiTracker.EventName?,
        private var tokenGenerateTimestamp: String? = null,
        private var scenario: String? = null,
        private var refreshTokenSuffix: String? = null,
        private var tokenGenerateTimestampReadable: String? = null,
        private var duration: Double? = null,
        private var consecutiveAttemptCount: Long? = null,
        private var errorMessage: String? = null,
        private var refreshTokenPrefix: String? = null,
        private val extra: MutableMap<String, Any?> =
            java.util.LinkedHashMap<String, Any?>().withDefault  { null as Any? },
        private var ignoredField: Boolean? = null,
    ) {
        // Lets callers pass only the event name. Every optional field starts at null, and extra
        // starts as a new empty map.
        public constructor(eventName: EasyLoginApiTracker.EventName?) : this(eventName, ignoredField = null)

        // Each setter returns this same builder. A later call for a field replaces the earlier
        // value, and passing null clears it.
        public fun setTokenGenerateTimestamp(tokenGenerateTimestamp: String?): EasyLoginApiTracker.Builder = apply {
            this.tokenGenerateTimestamp = tokenGenerateTimestamp
        }

        public fun setScenario(scenario: String?): EasyLoginApiTracker.Builder = apply {
            this.scenario = scenario
        }

        public fun setRefreshTokenSuffix(refreshTokenSuffix: String?): EasyLoginApiTracker.Builder = apply {
            this.refreshTokenSuffix = refreshTokenSuffix
        }

        public fun setTokenGenerateTimestampReadable(tokenGenerateTimestampReadable: String?):
                EasyLoginApiTracker.Builder = apply {
            this.tokenGenerateTimestampReadable = tokenGenerateTimestampReadable
        }

        public fun setDuration(duration: Double?): EasyLoginApiTracker.Builder = apply {
            this.duration = duration
        }

        public fun setConsecutiveAttemptCount(consecutiveAttemptCount: Long?): EasyLoginApiTracker.Builder = apply {
            this.consecutiveAttemptCount = consecutiveAttemptCount
        }

        public fun setErrorMessage(errorMessage: String?): EasyLoginApiTracker.Builder = apply {
            this.errorMessage = errorMessage
        }

        public fun setRefreshTokenPrefix(refreshTokenPrefix: String?): EasyLoginApiTracker.Builder = apply {
            this.refreshTokenPrefix = refreshTokenPrefix
        }

        // A null eventName gives a null eventName entry rather than a failure. The extra map is
        // handed over by reference, not copied.
        public fun build(): EasyLoginApiTracker = EasyLoginApiTracker(
            eventName?.value,
            tokenGenerateTimestamp,
            scenario,
            refreshTokenSuffix,
            tokenGenerateTimestampReadable,
            duration,
            consecutiveAttemptCount,
            errorMessage,
            refreshTokenPrefix,
            extra
        )
    }

    // The value strings, not the constant names, are what reach the log record.
    public enum class EventName(
        public val `value`: String,
    ) {
        EASY_LOGIN_REQUEST("easy_login_request"),
        EASY_LOGIN_SUCCESS("easy_login_success"),
        EASY_LOGIN_ERROR("easy_login_error"),
        EASY_LOGIN_CANCEL("easy_login_cancel"),
    }
}
