/*
 * Describes a debug log event that records a feature name, a schema name and a free comment under
 * a fixed id and version. The Builder's setters and putExtra return the same Builder for chaining.
 * build passes its values and its own extra map to the private constructor. Each read of mandatory
 * rewrites five fixed fields and the three per-event fields into one map that the event keeps.
 */
package com.telvilia.mobile.common.abtest.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * mandatoryFields is a plain map with no default, so getValue on a key that was never written
 * throws NoSuchElementException.
 */
class FeatureTracking
private constructor(
    // mandatory should add
    private val featureName: String?,
    private val schemaName: String?,
    private val additionalComment: String?,

    override val extra: Map<String, Any?>,

    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id = "7960"

    override val version = "1"

    // Fills the fixed and per-event fields into the backing map on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "android"
            mandatoryFields["logCategory"] = "system"
            mandatoryFields["logType"] = "debug"
            mandatoryFields["pageName"] = "mvvm refactor"
            mandatoryFields["eventName"] = "mvvm refactor"

            // mandatory should add
            mandatoryFields["featureName"] = featureName
            mandatoryFields["schemaName"] = schemaName
            mandatoryFields["additionalComment"] = additionalComment
            return mandatoryFields
        }

    companion object

    data class Builder(
        private var featureName: String? = null,
        private var schemaName: String? = null,
        private var additionalComment: String? = null,

        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        /**
         * This setter takes a non-null name, so a feature name cannot be cleared once it is set.
         * The other two setters accept null.
         */
        fun setFeatureName(featureName: String): Builder {
            this.featureName = featureName
            return this
        }

        fun setSchemaName(schemaName: String?): Builder {
            this.schemaName = schemaName
            return this
        }

        fun setAdditionalComment(additionalComment: String?): Builder {
            this.additionalComment = additionalComment
            return this
        }

        fun build() = FeatureTracking(
            featureName = featureName,
            schemaName = schemaName,
            additionalComment = additionalComment,

            extra = extra
        )

        fun putExtra(key: String, value: Any) = apply {
            extra[key] = value
        }
    }
}
