/*
 * Describes one security SDK log event for the logger under schema id "20579", version "1", with
 * fixed routing values plus four optional strings for exception trace, execution time, fingerprint
 * error and signing error. Callers fill the strings through Builder and call build().
 */
package com.telvilia.mobile.signature.log

import com.telvilia.mobile.logger.SchemaModel

class SecuritySdkLogForAndroid private constructor(
    private val exceptionTrack: String?,
    private val funExecCostTime: String?,
    private val fingerError: String?,
    private val signError: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "20579"

    override val version = "1"

    // Each read rewrites the same keys into the one backing map and returns that map, so repeated
    // reads give the same instance. Unset fields stay in it as null entries rather than being left
    // out.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            this["domain"] = "security_sdk_log"
            this["logCategory"] = "event"
            this["logType"] = "processing"
            this["pageName"] = "security_sdk"
            this["eventName"] = "security_sdk_log"
            this["exceptionTrack"] = exceptionTrack
            this["funExecCostTime"] = funExecCostTime
            this["fingerError"] = fingerError
            this["signError"] = signError
        }

    data class Builder(
        private var exceptionTrack: String? = null,
        private var funExecCostTime: String? = null,
        private var fingerError: String? = null,
        private var signError: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setExceptionTrack(exceptionTrack: String?) = apply {
            this.exceptionTrack = exceptionTrack
        }

        fun setFingerError(fingerError: String?) = apply {
            this.fingerError = fingerError
        }

        fun setFunExecCostTime(funExecCostTime: String?) = apply {
            this.funExecCostTime = funExecCostTime
        }

        fun setSignError(signError: String?) = apply {
            this.signError = signError
        }

        // Builder has no setter for extra, so it reaches the log as whatever map was given to the
        // Builder constructor, empty by default.
        fun build() = SecuritySdkLogForAndroid(exceptionTrack, funExecCostTime, fingerError, signError, extra)
    }

    companion object
}
