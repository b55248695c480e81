/*
 * Describes an impression event for the top profile area of a reviewer page, as a SchemaModel with
 * the fixed id "19281" and version "1". The Builder takes the page as a PageName enum, and build()
 * turns it into its string value so getMandatory can emit it alongside the fixed review and
 * impression fields.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewTopProfileAreaImpression private constructor(
    private val pageName: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    private val schemaId = "19281"

    private val schemaVersion = "1"

    override fun getExtra(): Map<String, Any?> {
        return extra
    }

    override fun getId(): String {
        return schemaId
    }

    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields.put(key = "domain", value = "review")
        mandatoryFields.put(key = "logCategory", value = "impression")
        mandatoryFields.put(key = "logType", value = "impression")
        mandatoryFields.put(key = "pageName", value = pageName)

        mandatoryFields.put(key = "eventName", value = "review_top_profile_area_impression")

        return mandatoryFields
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    // Limits the page name to the two reviewer pages. Its value string is what lands in the
    // mandatory pageName field.
    enum class PageName(val value: String) {
        MY_REVIEWER_PAGE("my_reviewer_page"),
        REVIEW_REVIEWER_PAGE("review_reviewer_page")
    }

    data class Builder(
        private var pageName: PageName?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        constructor(pageName: PageName?) : this(pageName = pageName, ignoredField = null)

        fun build() = ReviewTopProfileAreaImpression(
                pageName = pageName?.value,
                extra = extra
        )

    }

    companion object
}
