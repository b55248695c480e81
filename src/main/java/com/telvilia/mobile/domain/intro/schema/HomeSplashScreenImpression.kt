package com.telvilia.mobile.domain.intro.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 인트로 페이지 스플래시 영역
 *
 * @property[domain] 인트로 스플래시 영역 노출 db key값을 하나로 통일하기 위한 로그 (String)
 * @property[pageName] 인트로 페이지 (String)
 * @property[eventName] 인트로 스플래시 영역 노출 이벤트 (String)
 * @property[systemLanguage] 언어 파라미터 (String)
 * @property[trAid] Tracking Aid 파라미터 (String)
 * @property[sourceType] 인트로 페이지에 노출된 뷰 type (String)
 * @property[extraAttribute] 추가 속성 파라미터 (String)
 * @property[subSourceType] 이미지 타입 파라미터 (String)
 * @property[imageType] 배너, 광고 등 이미지 타입 파라미터 (String)
 */
class HomeSplashScreenImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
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
    
    private val schemaId = "19467"

    private val schemaVersion = "1"

    override fun getVersion(): String = schemaVersion

    override fun getId(): String = schemaId

    // The map is reused across calls and returned as is, so callers see every later rewrite.
    override fun getMandatory(): Map<String, Any?> {
        // Unlike DispatchFallbackProvider and HomeIntroView, domain comes from the caller instead
        // of a constant.
        mandatoryFields["domain"] = domain
        // For this schema, category and type carry the same value.
        mandatoryFields["logCategory"] = "impression"
        mandatoryFields["logType"] = "impression"
        mandatoryFields["pageName"] =  pageName
        mandatoryFields["eventName"] =  eventName
        mandatoryFields["systemLanguage"] =  systemLanguage
        mandatoryFields["trAid"] =  trAid
        mandatoryFields["sourceType"] =  sourceType
        mandatoryFields["extraAttribute"] =  extraAttribute
        mandatoryFields["subSourceType"] =  subSourceType
        mandatoryFields["imageType"] =  imageType

        return mandatoryFields
    }

    // domain, pageName and eventName have no defaults, so they must be given when the builder is
    // constructed. There is no putExtra, so extra can only be supplied through the constructor.
    // subSourceType has no setter method, only the property.
    data class Builder(
        var domain: String?,
        var pageName: String?,
        var eventName: String?,
        var systemLanguage: String? = null,
        var trAid: String? = null,
        var sourceType: String? = null,
        var extraAttribute: String? = null,
        var subSourceType: String? = null,
        var imageType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        var ignoredField: Boolean? = null
    ) {
        fun systemLanguage(systemLanguage: String?) = apply { this.systemLanguage = systemLanguage }

        fun trAid(trAid: String?) = apply { this.trAid = trAid }

        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun extraAttribute(extraAttribute: String?) = apply { this.extraAttribute = extraAttribute }

        fun imageType(imageType: String?) = apply { this.imageType = imageType }

        // The extra map is passed on without copying, so changes to the builder's map after build
        // reach the built object.
        fun build() = HomeSplashScreenImpression(
            domain,
            pageName,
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
