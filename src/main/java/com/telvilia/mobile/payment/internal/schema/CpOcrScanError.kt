/*
 * Describes the OCR scan-error system event, schema version 2. The Builder takes seven identifying
 * fields through its constructor, and the error reason and camera authorisation through chainable
 * setters. build() turns the CameraAuth into its value before calling the private constructor.
 * Reading mandatory then writes five constant keys and nine fields into one map that persists with
 * the object.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrResult

/**
 * Here cameraAuth is already the value taken from CameraAuth in build(), so the map holds that
 * value, not the CameraAuth object.
 */
class CpOcrScanError private constructor(
    private val errorReason : String?,
    private val checkoutId : String?,
    private val orderId : String?,
    private val isRocketPayMember : Boolean?,
    private val cameraAuth : String?,
    private val sourceType : String?,
    private val rpayFunnelId : String?,
    private val financeName : String?,
    private val familyType : String?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreValue(it) }
) : SchemaModel {
    override val id: String = "20630"
    override val version: String = "2"

    // The schema fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryValues["domain"] = "coupay"
            mandatoryValues["logCategory"] = "system"
            mandatoryValues["logType"] = "error"
            mandatoryValues["pageName"] = "cp_ocr"
            mandatoryValues["eventName"] = "scan_error"
            mandatoryValues["errorReason"] = errorReason
            mandatoryValues["checkoutId"] = checkoutId
            mandatoryValues["orderId"] = orderId
            // isRocketPayMember goes in as a Boolean, so the map mixes strings, a Boolean and
            // nulls. Readers must not assume every value is a String.
            mandatoryValues["isRocketPayMember"] = isRocketPayMember
            mandatoryValues["cameraAuth"] = cameraAuth
            mandatoryValues["sourceType"] = sourceType
            mandatoryValues["rpayFunnelId"] = rpayFunnelId
            mandatoryValues["financeName"] = financeName
            mandatoryValues["familyType"] = familyType
            return mandatoryValues
        }

    // errorReason and cameraAuth default to null and are the only fields with setters. cameraAuth
    // keeps the typed CameraAuth until build().
    data class Builder(
        private var errorReason : String? = null,
        private var checkoutId : String?,
        private var orderId : String?,
        private var isRocketPayMember : Boolean?,
        private var cameraAuth : RocketPayCardOcrResult.CameraAuth? = null,
        private var sourceType : String?,
        private var rpayFunnelId : String?,
        private var financeName : String?,
        private var familyType : String?,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreValue(it) },
        private var ignoredField: Boolean? = null
    ) {

        // This seven-argument form covers the fields without defaults. Naming ignoredField makes
        // the delegation resolve to the primary constructor rather than to this one.
        constructor(
            checkoutId : String?,
            orderId : String?,
            isRocketPayMember : Boolean?,
            sourceType : String?,
            rpayFunnelId : String?,
            financeName : String?,
            familyType : String?
        ) : this(
            checkoutId = checkoutId,
            orderId = orderId,
            isRocketPayMember = isRocketPayMember,
            sourceType = sourceType,
            rpayFunnelId = rpayFunnelId,
            financeName = financeName,
            familyType = familyType,
            ignoredField = null
        )

        // If setCameraAuth was never called, or was given null, cameraAuth?.value stays null. For
        // example, Builder(...).build() yields a cameraAuth key with a null value.
        fun build(): CpOcrScanError {
            return CpOcrScanError(
                errorReason = errorReason,
                checkoutId = checkoutId,
                orderId = orderId,
                isRocketPayMember = isRocketPayMember,
                cameraAuth = cameraAuth?.value,
                sourceType = sourceType,
                rpayFunnelId = rpayFunnelId,
                financeName = financeName,
                familyType = familyType,
                extra = extra

            )
        }

        // The setters return this so calls chain, as in
        // setErrorReason(r).setCameraAuth(a).build(). Values set after build() affect only later
        // builds.
        fun setCameraAuth(value: RocketPayCardOcrResult.CameraAuth?): Builder {
            cameraAuth = value
            return this
        }

        fun setErrorReason(value: String?): Builder {
            errorReason = value
            return this
        }
    }

    companion object {
        /**
         * The key argument is ignored and null is always returned. This is the fallback that
         * withDefault uses for the maps built in this class.
         */
        private fun ignoreValue(it: String): Any? {
            return null
        }
    }
}
