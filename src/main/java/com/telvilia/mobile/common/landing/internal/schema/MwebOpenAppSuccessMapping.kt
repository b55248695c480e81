/*
 * Holds a processing-event log schema with fixed id and version, whose mandatory map gets "-" for
 * domain, page and event name, plus launchRef and transactionId. Instances are made only through
 * Builder, which collects the two values and extra entries and passes them to the private
 * constructor.
 */
package com.telvilia.mobile.common.landing.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class MwebOpenAppSuccessMapping private constructor(
        private val launchRef: String?,
        private val transactionId: String?,
        override val extra: MutableMap<String, Any?>,
        mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = ID

    override val version: String = VERSION

    // build never passes mandatory, so the constructor default map is used, and the getter
    // rewrites its keys on each read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
            put("domain", "-")
            put("logCategory", "event")
            put("logType", "processing")

            put("pageName", "-")
            put("eventName", "-")

            put("launchRef", launchRef)
            put("transactionId", transactionId)
        }

    companion object {
        const val ID = "11666"
        const val VERSION = "1"
    }

    data class Builder(private var launchRef: String? = null,
                  private var transactionId: String? = null,
                  private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) {

        fun setLaunchRef(launchRef: String?): Builder = apply { this.launchRef = launchRef }

        fun setTransactionId(transactionId: String): Builder = apply { this.transactionId = transactionId }

        // The builder's map is handed to the built instance without a copy, so putExtra calls made
        // after build also change that instance's extra.
        fun putExtra(key: String, value: Any): Builder = apply { extra[key] = value }

        fun build(): MwebOpenAppSuccessMapping {
            return MwebOpenAppSuccessMapping(
                    launchRef,
                    transactionId,
                    extra)
        }
    }
}
