/*
 * Models the register-payment impression log event as a SchemaModel. Callers set domain, pageName
 * and addedPaymentNum on the Builder, call build(), and read id, version, mandatory and extra from
 * the result. The mandatory map combines those three values with constant logCategory, logType and
 * eventName entries. No value is checked, so unset ones are written as null.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

public class RegisterPaymentImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val addedPaymentNum: Long?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {

    /**
     * Fixed for every instance; only the mandatory and extra maps vary with what the builder held.
     */
    override val id: String = "6530"
    override val version: String = "2"

    // Fills and returns the same stored map on every access
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.also {
            it["domain"] = domain
            it["logCategory"] = "impression"
            it["logType"] = "impression"
            it["pageName"] = pageName
            it["eventName"] = "impression_register_payment"
            // Stored as a nullable Long and written as is, so a missing count appears as a null
            // value under this key, not as 0.
            it["addedPaymentNum"] = addedPaymentNum
        }

    override val extra: Map<String, Any?> get() = extraFields

    public class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var addedPaymentNum: Long? = null,
        private val extraFields: MutableMap<String, Any?> = mutableMapOf()
    ) {
        public fun withDomain(domain: String): Builder =
            apply { this.domain = domain }

        public fun withPageName(pageName: String): Builder =
            apply { this.pageName = pageName }

        /**
         * Unlike the String setters, this accepts null, so a caller can clear a count set earlier
         * on the same builder.
         */
        public fun withAddedPaymentNum(paymentNum: Long?): Builder =
            apply { this.addedPaymentNum = paymentNum }

        /**
         * The builder's own extraFields map is handed over rather than copied, so the result and
         * the builder share it.
         */
        public fun build(): RegisterPaymentImpression {
            return RegisterPaymentImpression(
                domain = domain,
                pageName = pageName,
                addedPaymentNum = addedPaymentNum,
                extraFields = extraFields,
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (domain != other.domain) return false
            if (pageName != other.pageName) return false
            if (addedPaymentNum != other.addedPaymentNum) return false
            if (extraFields != other.extraFields) return false

            return true
        }

        /**
         * Folds each field with multiplier 31. For a fresh builder every nullable field gives 0
         * and the empty map's hash is 0, so the result is 0.
         */
        override fun hashCode(): Int {
            var result = domain?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (addedPaymentNum?.hashCode() ?: 0)
            result = 31 * result + extraFields.hashCode()
            return result
        }

        override fun toString(): String =
            "Builder(" +
                "domain=$domain, " +
                "pageName=$pageName, " +
                "addedPaymentNum=$addedPaymentNum, " +
                "extra=$extraFields)"
    }

    public companion object
}
