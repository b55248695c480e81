/*
 * Builds a read-only log record for a large image event, which the logger reads through
 * SchemaModel with a fixed schema id and version. A caller creates a Builder with domain,
 * pageName, eventName and fileSize, chains the optional setters for url, duration, source type and
 * byte count, and then calls build(). build() hands the builder's current fields to the private
 * constructor. Each read of mandatory writes those fields, plus fixed logCategory and logType
 * values, into one map and returns that map.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class LargeImage private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val url: String?,
    private val imageDuration: String?,
    private val sourceType: String?,
    private val fileSize: String?,
    private val imageByteCount: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "17962"

    override val version: String = "1"

    // Writes the current values into the same map on every read
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.also {
            // The getter overwrites these keys with the constructor values on every read, while
            // any other keys a caller adds to the returned map stay across reads.
            it.put("domain", domain)
            it.put("logCategory", "test")
            it.put("logType", "test")
            it.put("pageName", pageName)
            it.put("eventName", eventName)
            it.put("url", url)
            it.put("imageDuration", imageDuration)
            it.put("sourceType", sourceType)
            it.put("fileSize", fileSize)
            it.put("imageByteCount", imageByteCount)
        }

    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var url: String? = null,
        private var imageDuration: String? = null,
        private var sourceType: String? = null,
        private var fileSize: String?,
        private var imageByteCount: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Naming ignoredField makes this call match only the primary constructor. With just the
        // four named arguments, Kotlin would prefer this constructor itself, because it leaves no
        // default parameters unused.
        constructor(
            domain: String?,
            pageName: String?,
            eventName: String?,
            fileSize: String?
        ) : this(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            fileSize = fileSize,
            ignoredField = null
        )

        fun setImageByteCount(imageByteCount: String?) = apply { this.imageByteCount = imageByteCount }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setImageDuration(imageDuration: String?) = apply { this.imageDuration = imageDuration }
        fun setUrl(url: String?) = apply { this.url = url }

        fun build() = LargeImage(
            domain,
            pageName,
            eventName,
            url,
            imageDuration,
            sourceType,
            fileSize,
            imageByteCount,
            extra
        )
    }

    companion object
}
