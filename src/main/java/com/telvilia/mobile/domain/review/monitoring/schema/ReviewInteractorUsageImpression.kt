/*
 * Records which method of which interactor ran, as a review debug event built through the nested
 * Builder and read through SchemaModel.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Its mandatoryFields map and the Builder's extra map are created without withDefault, so getValue
 * on an absent key throws NoSuchElementException rather than returning null as in the other review
 * schemas here.
 */
class ReviewInteractorUsageImpression private constructor(
        private val methodName: String?,
        private val interactorName: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
) : SchemaModel {

    override val id: String = "7765"

    override val version: String = "1"

    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields.put("domain", "review")
            mandatoryFields.put("logCategory", "system")
            mandatoryFields.put("logType", "debug")
            mandatoryFields.put("pageName", "review")
            mandatoryFields.put("eventName", "review_interactor_usage")
            mandatoryFields.put("methodName", methodName)
            mandatoryFields.put("interactorName", interactorName)
            return mandatoryFields
        }

    data class Builder(
            private var methodName: String? = null,
            private var interactorName: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
    ) {

        fun build() = ReviewInteractorUsageImpression(methodName, interactorName, extra)

        /**
         * Both setters take a non-null String, so once set a value cannot be reset to null through
         * them; only the Builder's constructor arguments can leave methodName or interactorName
         * null.
         */
        fun methodName(methodName: String) = apply { this.methodName = methodName }

        fun interactorName(interactorName: String) = apply { this.interactorName = interactorName }
    }

    companion object
}
