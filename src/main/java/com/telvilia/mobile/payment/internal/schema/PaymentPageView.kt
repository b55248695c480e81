/*
 * Models the payment page view log event as a SchemaModel. A Builder gathers domain, eventName and
 * extra fields, and build() passes them to the private constructor. The instance then reports a
 * fixed id and version. Its mandatory map mixes those values with constant logCategory, logType
 * and pageName entries, and its extra map is returned as it was received.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 페이지를 인식하는 시점은 action kind 상관없이 type=page 를 사용한다.
 *
 * type=page 에는 커머스 인프라를 공용으로 쓰는 서비스에서 구분을 위한 domain을 필드로 반드시 가진다.
 */
public class PaymentPageView private constructor(
    private val domain: String?,
    private val eventName: String?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {

    /**
     * Both values are constants of the class, so every instance reports the same id and version
     * whatever the builder held.
     */
    override val id: String = "6722"
    override val version: String = "1"

    // Fills and returns the same stored map on every access
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.also {
            it["domain"] = domain
            it["logCategory"] = "view"
            it["logType"] = "page"
            it["pageName"] = "payment"
            // The Builder offers no setter for eventName, so this is null unless a value was
            // passed to the Builder constructor.
            it["eventName"] = eventName
        }

    override val extra: Map<String, Any?> get() = extraFields

    public class Builder(
        private var domain: String? = null,
        private var eventName: String? = null,
        private val extraFields: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        public fun withDomain(domain: String): Builder =
            apply { this.domain = domain }
        /**
         * The builder's extraFields map is passed on, not copied, so the built object and the
         * builder share one map instance.
         */
        public fun build(): PaymentPageView = PaymentPageView(
            domain = domain,
            eventName = eventName,
            extraFields = extraFields,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (domain != other.domain) return false
            if (eventName != other.eventName) return false
            if (extraFields != other.extraFields) return false

            return true
        }

        override fun hashCode(): Int {
            var result = domain?.hashCode() ?: 0
            result = 31 * result + (eventName?.hashCode() ?: 0)
            result = 31 * result + extraFields.hashCode()
            return result
        }

        override fun toString(): String =
            "Builder(" +
                "domain=$domain, " +
                "eventName=$eventName, " +
                "extra=$extraFields)"
    }

    public companion object
}
