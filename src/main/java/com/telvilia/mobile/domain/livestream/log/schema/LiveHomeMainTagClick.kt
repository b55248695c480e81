/*
 * Describes one homeTagClick event on the homeMainTab page as a SchemaModel whose tag fields, id
 * and version start out null. getMandatory() writes five fixed labels and the six tag fields into
 * the lateinit mandatoryFields map, so that map must be assigned first. Reading a lateinit
 * property before assignment throws UninitializedPropertyAccessException.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveHomeMainTagClick : SchemaModel {
    private var tagId: String? = null
    private var tagTitle: String? = null
    private var tagType: String? = null
    private var abTest: String? = null
    private var isSelected: Boolean? = null
    private var tagRank: String? = null
    override lateinit var extra: MutableMap<String, Any>

    private lateinit var mandatoryFields: MutableMap<String, Any?>

    private var schemaId: String? = null

    private var schemaVersion: String? = null

    /**
     * Returns schemaId as is, so it is null until that field is given a value; getVersion() works
     * the same way with schemaVersion.
     */
    override fun getId(): String? = schemaId

    override fun getMandatory(): MutableMap<String, Any?> = mandatoryFields.apply {
        put("domain", "cmgLive")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "homeMainTab")
        put("eventName", "homeTagClick")
        put("tagId", tagId)
        put("tagTitle", tagTitle)
        put("tagType", tagType)
        put("abTest", abTest)
        put("isSelected", isSelected)
        put("tagRank", tagRank)
    }

    override fun getVersion(): String? = schemaVersion

    class Builder{
        private var tagId: String? = null
        private var tagTitle: String? = null
        private var tagType: String? = null
        private var abTest: String? = null
        private var isSelected: Boolean? = null
        private var tagRank: String? = null
        private lateinit var extra: MutableMap<String,Any>

        /**
         * Returns true only when every one of the seven fields matches, after short-circuiting on
         * identity and rejecting non-Builder values. Reading extra here, as in hashCode and
         * toString, throws while that lateinit field is unassigned.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (tagId != other.tagId) return false
            if (tagTitle != other.tagTitle) return false
            if (tagType != other.tagType) return false
            if (abTest != other.abTest) return false
            if (isSelected != other.isSelected) return false
            if (tagRank != other.tagRank) return false
            if (extra != other.extra) return false
            return true
        }

        /**
         * Folds each field in with the multiplier 31, using 0 for a null field. With all six tag
         * fields null every step stays 0, so the result is just extra.hashCode().
         */
        override fun hashCode(): Int {
            var result = tagId?.hashCode() ?: 0
            result = result * 31 + (tagTitle?.hashCode() ?: 0)
            result = result * 31 + (tagType?.hashCode() ?: 0)
            result = result * 31 + (abTest?.hashCode() ?: 0)
            result = result * 31 + (isSelected?.hashCode() ?: 0)
            result = result * 31 + (tagRank?.hashCode() ?: 0)
            return result * 31 + extra.hashCode()
        }

        override fun toString(): String =
            "Builder(tagId=" + tagId + ", tagTitle=" + tagTitle + ", tagType=" + tagType + ", abTest=" + abTest +
                ", isSelected=" + isSelected + ", tagRank=" + tagRank + ", extra=" + extra + ")"
    }

    companion object
}
