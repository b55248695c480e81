/*
 * Carries one product-image-enlargement performance record as a SchemaModel. A Builder collects
 * the caller's fields, build passes them to the private constructor, and the mandatory getter
 * turns them into a key-value map next to fixed domain, logCategory and logType values. Each read
 * of mandatory writes into the same mutable map and returns it, so repeated reads overwrite the
 * same nine keys instead of adding new ones.
 */
package com.telvilia.mobile.domain.advertising.logger.scheme

import com.telvilia.mobile.logger.SchemaModel

/**
 * 상품 이미지 확대 조회 지표 (SCHEMA_ID: 17062)
 */
class ProductImageEnlargement private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val eventId: String?,
    private val definition: String?,
    private val compress: String?,
    private val ratio: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "17062"
    override val version: String = "1"

    // The fields are written into the backing map on every read.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            // A null field is still stored as a key with a null value, so the map holds all nine
            // keys; withDefault only changes what getValue returns for absent keys.
            put("domain", "cmg")
            put("logCategory", "system")
            put("logType", "performance")
            put("pageName", pageName)
            put("eventName", eventName)
            put("eventId", eventId)
            put("definition", definition)
            put("compress", compress)
            put("ratio", ratio)
        }

    data class Builder(
        private var pageName: String? = null,
        private var eventName: String?,
        private var eventId: String?,
        private var definition: String?,
        private var compress: String?,
        private var ratio: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Naming ignoredField keeps this delegation from resolving back to this same constructor,
        // because the primary constructor also accepts these five named arguments once pageName
        // defaults to null.
        constructor(
            eventName: String?,
            eventId: String?,
            definition: String?,
            compress: String?,
            ratio: String?
        ) : this(
            eventName = eventName,
            eventId = eventId,
            definition = definition,
            compress = compress,
            ratio = ratio,
            ignoredField = null
        )

        fun build() = ProductImageEnlargement(
            pageName = pageName,
            eventName = eventName,
            eventId = eventId,
            definition = definition,
            compress = compress,
            ratio = ratio,
            extra = extra
        )
    }

    companion object
}
