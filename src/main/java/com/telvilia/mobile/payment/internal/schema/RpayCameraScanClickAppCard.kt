/*
 * Models the click_app_card event on the cp_ocr page as a SchemaModel. The Builder collects nine
 * optional string values, and build() copies them into the private constructor. The mandatory
 * getter writes them into one stored map alongside constant domain, logCategory, logType, pageName
 * and eventName entries. Unlike the other builders shown here, build() does not forward the
 * builder's extra map, so extra on the result is always a new empty map.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The default mandatoryFields map is wrapped with withDefault, which only changes getValue:
 * reading an absent key through getValue yields null instead of throwing, while get and iteration
 * are unaffected.
 */
public class RpayCameraScanClickAppCard private constructor(
    private val appCardTitle: String?,
    private val cameraAuth: String?,
    private val checkoutId: String?,
    private val familyType: String?,
    private val financeName: String?,
    private val isRocketPayMember: String?,
    private val orderId: String?,
    private val rpayFunnelId: String?,
    private val sourceType: String?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { key -> null },
) : SchemaModel {

    // Fixed per class, so every instance reports this id and version.
    override val id: String = "10582"
    override val version: String = "1"

    // Fills and returns the same stored map on every access
    override val mandatory: Map<String, Any?> get() =
        mandatoryFields.also {
            // Here domain, pageName and eventName are hardcoded, so the Builder has no setter for
            // them.
            it["domain"] = "coupay"
            it["logCategory"] = "event"
            it["logType"] = "click"
            it["pageName"] = "cp_ocr"
            it["eventName"] = "click_app_card"
            // The nine caller-supplied values follow; any never set on the builder is written as a
            // null value under its key.
            it["appCardTitle"] = appCardTitle
            it["cameraAuth"] = cameraAuth
            it["checkoutId"] = checkoutId
            it["familyType"] = familyType
            it["financeName"] = financeName
            it["isRocketPayMember"] = isRocketPayMember
            it["orderId"] = orderId
            it["rpayFunnelId"] = rpayFunnelId
            it["sourceType"] = sourceType
        }

    override val extra: Map<String, Any?> get() = extraFields

    public class Builder(
        private var appCardTitle: String? = null,
        private var cameraAuth: String? = null,
        private var checkoutId: String? = null,
        private var familyType: String? = null,
        private var financeName: String? = null,
        private var isRocketPayMember: String? = null,
        private var orderId: String? = null,
        private var rpayFunnelId: String? = null,
        private var sourceType: String? = null,
        private val extraFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { key -> null }
    ) {
        public fun withAppCardTitle(appCardTitle: String): Builder =
            apply { this.appCardTitle = appCardTitle }

        public fun withCameraAuth(cameraAuth: String): Builder =
            apply { this.cameraAuth = cameraAuth }

        public fun withCheckoutId(checkoutId: String): Builder =
            apply { this.checkoutId = checkoutId }

        // This setter and withFinanceName take a nullable String, so they can reset a value; the
        // other seven setters require a non-null argument.
        public fun withFamilyType(familyType: String?): Builder =
            apply { this.familyType = familyType }

        public fun withFinanceName(financeName: String?): Builder =
            apply { this.financeName = financeName }

        public fun withRocketPayMember(isRocketPayMember: String): Builder =
            apply { this.isRocketPayMember = isRocketPayMember }

        public fun withOrderId(orderId: String): Builder =
            apply { this.orderId = orderId }

        public fun withRpayFunnelId(rpayFunnelId: String): Builder =
            apply { this.rpayFunnelId = rpayFunnelId }

        public fun withSourceType(sourceType: String): Builder =
            apply { this.sourceType = sourceType }

        // extraFields gets a new empty withDefault map here instead of the builder's own map, so
        // anything passed to the Builder constructor as extraFields is not carried into the
        // result.
        public fun build(): RpayCameraScanClickAppCard {
            return RpayCameraScanClickAppCard(
                appCardTitle = appCardTitle,
                cameraAuth = cameraAuth,
                checkoutId = checkoutId,
                familyType = familyType,
                financeName = financeName,
                isRocketPayMember = isRocketPayMember,
                orderId = orderId,
                rpayFunnelId = rpayFunnelId,
                sourceType = sourceType,
                extraFields = mutableMapOf<String, Any?>().withDefault { key -> null }
            )
        }

        // Equality still compares the builder's extraFields, though build() ignores that map, so
        // two builders differing only there are unequal yet build objects with the same values.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (appCardTitle != other.appCardTitle) return false
            if (cameraAuth != other.cameraAuth) return false
            if (checkoutId != other.checkoutId) return false
            if (familyType != other.familyType) return false
            if (financeName != other.financeName) return false
            if (isRocketPayMember != other.isRocketPayMember) return false
            if (orderId != other.orderId) return false
            if (rpayFunnelId != other.rpayFunnelId) return false
            if (sourceType != other.sourceType) return false
            if (extraFields != other.extraFields) return false

            return true
        }

        // Combines fields in declaration order with multiplier 31. With only appCardTitle set, to
        // a String whose hash is h, the result is h·31⁹ with Int overflow, since every later term
        // adds 0, including the empty map's hash.
        override fun hashCode(): Int {
            var result = appCardTitle?.hashCode() ?: 0
            result = 31 * result + (cameraAuth?.hashCode() ?: 0)
            result = 31 * result + (checkoutId?.hashCode() ?: 0)
            result = 31 * result + (familyType?.hashCode() ?: 0)
            result = 31 * result + (financeName?.hashCode() ?: 0)
            result = 31 * result + (isRocketPayMember?.hashCode() ?: 0)
            result = 31 * result + (orderId?.hashCode() ?: 0)
            result = 31 * result + (rpayFunnelId?.hashCode() ?: 0)
            result = 31 * result + (sourceType?.hashCode() ?: 0)
            result = 31 * result + extraFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(" +
                "appCardTitle=$appCardTitle, " +
                "cameraAuth=$cameraAuth, " +
                "checkoutId=$checkoutId, " +
                "familyType=$familyType, " +
                "financeName=$financeName, " +
                "isRocketPayMember=$isRocketPayMember, " +
                "orderId=$orderId, " +
                "rpayFunnelId=$rpayFunnelId, " +
                "sourceType=$sourceType, " +
                "extra=$extraFields)"
        }
    }

    public companion object
}
