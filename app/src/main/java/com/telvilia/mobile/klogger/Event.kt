/*
 * Defines an immutable analytics event and the staged builder that creates it. Callers start at
 * Event.schema() and must call withSchema, withMandatory and withExtra in that order, with each
 * stage returning the next type. The final Builder then takes an optional userId and campaign, and
 * build() copies everything into an Event. The chain constructors are internal, so outside the
 * module schema() is the only entry point.
 */
package com.telvilia.mobile.klogger

open class Event {
    /**
     * id and version must be decimal integer strings, because EventTransformerKt parses both with
     * Long.valueOf when building the payload.
     */
    val id: String
    val version: String
    /**
     * This map is typed to allow null values, though the builder chain only accepts Map<String,
     * Any>. SessionEvent copies it through this constructor.
     */
    val mandatory: Map<String, Any?>
    val extra: Map<String, Any>
    val campaign: Map<String, Any>?
    val userId: String?

    constructor(
        id: String,
        version: String,
        mandatory: Map<String, Any?>,
        extra: Map<String, Any>,
        campaign: Map<String, Any>?,
        userId: String?
    ) {
        this.id = id
        this.version = version
        this.mandatory = mandatory
        this.extra = extra
        this.campaign = campaign
        this.userId = userId
    }

    /**
     * Lists every field except userId.
     */
    override fun toString(): String {
        return "Event{" +
                "id='" + id + '\'' +
                ", version='" + version + '\'' +
                ", mandatory=" + mandatory +
                ", extra=" + extra +
                ", campaign=" + campaign +
                '}'
    }

    class SchemaChain internal constructor() {
        fun withSchema(id: String, version: String): MandatoryChain {
            return MandatoryChain(id, version)
        }
    }

    class MandatoryChain internal constructor(
        private val id: String,
        private val version: String
    ) {
        fun withMandatory(mandatory: Map<String, Any>): ExtraChain {
            return ExtraChain(id, version, mandatory)
        }
    }

    class ExtraChain internal constructor(
        private val id: String,
        private val version: String, private val mandatory: Map<String, Any>
    ) {
        fun withExtra(extra: Map<String, Any>): Builder {
            return Builder(id, version, mandatory, extra)
        }
    }

    class Builder internal constructor(
        private val id: String,
        private val version: String, private val mandatory: Map<String, Any>,
        private val extra: Map<String, Any>
    ) {
        private var campaign: Map<String, Any>? = null
        /**
         * Stays null unless setUserId is called, and is serialized as memberSrl.
         */
        private var userId: String? = null

        fun setUserId(userId: String): Builder {
            this.userId = userId
            return this
        }

        fun setCampaign(campaign: Map<String, Any>?): Builder {
            this.campaign = campaign
            return this
        }

        fun build(): Event {
            return Event(id, version, mandatory, extra, campaign, userId)
        }
    }

    companion object {
        @JvmStatic
        fun schema(): SchemaChain {
            return SchemaChain()
        }
    }
}
