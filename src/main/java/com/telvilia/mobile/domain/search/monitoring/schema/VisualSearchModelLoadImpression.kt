/*
 * Records a visual search model load as an impression log with a fixed schema id and version. It
 * carries where the model came from, how long loading took, any error text and the model file
 * name. Values collect in the nested Builder, whose build hands them with the extra map to the
 * private constructor and turns the ModelSource choice into its string. Each read of mandatory
 * copies the fixed fields and these values into one map held by the instance.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchModelLoadImpression private constructor(
        private val clientSessionId: String?,
        private val modelSource: String?,
        private val latencyInMilliseconds: Long?,
        private val errorMessage: String?,
        private val modelFilename: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String
        get() = schemaId
    override val version: String
        get() = schemaVersion
    private val schemaId = "19283"
    private val schemaVersion = "1"

    // Fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            // Keys whose value is null are still written, so a load with no error shows an
            // errorMessage entry set to null rather than no key at all.
            put("domain", "visual_search")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "visual_search_page")
            put("eventName", "visual_search_model_load_impression")
            put("clientSessionId", clientSessionId)
            put("modelSource", modelSource)
            put("latencyInMilliseconds", latencyInMilliseconds)
            put("errorMessage", errorMessage)
            put("modelFilename", modelFilename)
        }


    // build reads value, so ALREADYLOADED is sent as "alreadyLoaded", and a source that was never
    // chosen stays null.
    enum class ModelSource(val value: String) {
            LOCAL("local"),
            REMOTE("remote"),
            ALREADYLOADED("alreadyLoaded"),
    }

    // latencyInMilliseconds has no default and must be passed, possibly as null, when the Builder
    // is constructed; every other field starts null.
    data class Builder(
            private var clientSessionId: String? = null,
            private var modelSource: ModelSource? = null,
            private var latencyInMilliseconds: Long?,
            private var errorMessage: String? = null,
            private var modelFilename: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null,
    ) {
        fun build(): VisualSearchModelLoadImpression {
            return VisualSearchModelLoadImpression(
                    clientSessionId,
                    modelSource?.value,
                    latencyInMilliseconds,
                    errorMessage,
                    modelFilename,
                    extra
            )
        }

        // Writes into the same map instance that build hands to the event, so entries added after
        // build also appear in that event's extra.
        fun putExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }

        fun setModelFilename(modelFilename: String?): Builder {
            this.modelFilename = modelFilename
            return this
        }
    }

    companion object
}
