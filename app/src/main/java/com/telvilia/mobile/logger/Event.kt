/*
 * Describes one event to log, holding its schema id and version, mandatory and extra data, and an
 * optional campaign map and user id. The stage chain schema → withIdAndVersion → withMandatory →
 * withExtra → build has each stage expose only the next step, so id, version, mandatory and extra
 * are always given, in that order, before the optional campaign and user id.
 */
package com.telvilia.mobile.logger

open class Event(
    val id: String,
    val version: String,
    val mandatory: Map<String, Any?>,
    val extra: Map<String, Any?>,
    val campaign: Map<String, String>?,
    val userId: String?) {

    /**
     * userId is left out of this text, so logged events don't show it.
     */
    override fun toString(): String {
        return "Event{" +
                "id='" + id + '\'' +
                ", version='" + version + '\'' +
                ", mandatory=" + mandatory +
                ", extra=" + extra +
                ", campaign=" + campaign +
                '}'.toString()
    }

    /**
     * Final stage: required parts are fixed, and campaign and userId stay null unless their
     * setters are called.
     */
    class Builder(
        private val id: String,
        private val version: String,
        private val mandatory: Map<String, Any?>,
        private val extra: Map<String, Any?>) {

        private var campaign: Map<String, String>? = null
        private var userId: String? = null

        fun setCampaign(campaign: Map<String, String>?): Builder {
            this.campaign = campaign

            return this
        }

        /**
         * Takes a non-null id; a later call replaces an earlier one.
         */
        fun setUserId(userId: String): Builder {
            this.userId = userId

            return this
        }

        fun build(): Event {
            return Event(id, version, mandatory, extra, campaign, userId)
        }
    }

    class MandatoryChain(private val id: String, private val version: String) {

        fun withMandatory(mandatory: Map<String, Any?>): ExtraChain {
            return ExtraChain(id, version, mandatory)
        }
    }

    class ExtraChain(
        private val id: String,
        private val version: String,
        private val mandatory: Map<String, Any?>) {

        fun withExtra(extra: Map<String, Any?>): Builder {
            return Builder(id, version, mandatory, extra)
        }
    }

    class SchemaChain {

        fun withIdAndVersion(id: String, version: String) = MandatoryChain(id, version)
    }

    companion object {

        /**
         * JvmStatic makes this callable from Java as Event.schema() without going through
         * Companion.
         */
        @JvmStatic
        fun schema(): SchemaChain = SchemaChain()
    }
}
