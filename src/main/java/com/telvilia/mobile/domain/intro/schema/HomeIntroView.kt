/*
 * Builds one intro page-view record: a Builder collects nullable strings and extras, and build()
 * hands them to the private constructor. getMandatory() then merges the builder-supplied values
 * with four constant keys into one map, while the extras are exposed separately through extra.
 */
package com.telvilia.mobile.domain.intro.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 인트로 페이지 뷰
 *
 * @property[eventName] 이벤트명 (String)
 * @property[systemLanguage] 언어 파라미터 (String)
 * @property[trAid] Tracking aid 파라미터 (String)
 * @property[sourceType] Source type 파라미터 (String)
 * @property[extraAttribute] extra attribute 파라미터 (String)
 * @property[subSourceType] sub source type 파라미터 (String)
 * @property[imageType] image type 파라미터 (String)
 */
class HomeIntroView private constructor(
    private val eventName: String?,
    private val systemLanguage: String?,
    private val trAid: String?,
    private val sourceType: String?,
    private val extraAttribute: String?,
    private val subSourceType: String?,
    private val imageType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    
    // Constant for this class and returned unchanged by getId().
    private val schemaId = "53"

    private val schemaVersion = "4"

    override fun getVersion(): String = schemaVersion

    override fun getId(): String = schemaId

    // Reuses the instance's mandatoryFields map, so repeated calls overwrite the same eleven keys
    // and return the same object. Seven keys come from the builder and may hold null.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields["domain"] = "home"
        mandatoryFields["logCategory"] = "view"
        mandatoryFields["logType"] = "page"
        // pageName is fixed here, not taken from the builder, so every instance reports the same
        // page.
        mandatoryFields["pageName"] = "intro"
        mandatoryFields["eventName"] =  eventName
        mandatoryFields["systemLanguage"] =  systemLanguage
        mandatoryFields["trAid"] =  trAid
        mandatoryFields["sourceType"] =  sourceType
        mandatoryFields["extraAttribute"] =  extraAttribute
        mandatoryFields["subSourceType"] =  subSourceType
        mandatoryFields["imageType"] =  imageType

        return mandatoryFields
    }

    // Every field defaults to null, so Builder().build() already yields an object whose
    // builder-supplied keys are all null. Only systemLanguage and trAid have chaining setters; the
    // other fields are set through the constructor or by assigning the var properties.
    data class Builder(
        var eventName: String? = null,
        var systemLanguage: String? = null,
        var trAid: String? = null,
        var sourceType: String? = null,
        var extraAttribute: String? = null,
        var subSourceType: String? = null,
        var imageType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun systemLanguage(systemLanguage: String?) = apply { this.systemLanguage = systemLanguage }

        fun trAid(trAid: String?) = apply { this.trAid = trAid }

        // A repeated key replaces the earlier value.
        fun putExtra(key: String, value: Any) = apply {
            extra[key] = value
        }

        // The builder's own extra map is handed over without copying, so later putExtra calls also
        // change the built object's extra.
        fun build() = HomeIntroView(
            eventName,
            systemLanguage,
            trAid,
            sourceType,
            extraAttribute,
            subSourceType,
            imageType,
            extra
        )
    }

    companion object
}
