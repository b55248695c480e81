/*
 * Collects one image enlargement record per eventId and sends them all as a single combined event.
 * addLogging ignores an eventId it already holds, and derives the height-to-width ratio, a
 * compress flag set when the url contains ".webp", and the first definition pattern match.
 * sendLogging joins each field across all records with commas into a ProductImageEnlargement
 * schema, sends it through FluentLogger and then starts an empty map.
 */
package com.telvilia.mobile.domain.advertising.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.advertising.logger.scheme.ProductImageEnlargement

class ImageEnlargementLoggerImpl : ImageEnlargementLogger {

    companion object {
        /**
         * Matches digits, "x", digits, "q", digits and then letters; with no match the definition
         * is an empty string.
         */
        private val DEFINITION_PATTERN = Regex("\\d+x\\d+q\\d+[a-zA-Z]+")
    }

    data class ImageEnlargementLogging(
        val ratio: Float,
        val compress: Boolean,
        val definition: String,
        val eventId: String,
    )

    private var loggingsByEventId: HashMap<String, ImageEnlargementLogging> = HashMap()

    private fun buildEnlargement(): ProductImageEnlargement {
        /**
         * All four joins walk the same values collection, so the nth entry of each comma list
         * belongs to the same record.
         */
        val ratio = loggingsByEventId.values.joinToString(",") { it.ratio.toString() }
        val compress = loggingsByEventId.values.joinToString(",") { it.compress.toString() }
        val definition = loggingsByEventId.values.joinToString(",") { it.definition }
        val eventId = loggingsByEventId.values.joinToString(",") { it.eventId }
        return ProductImageEnlargement.Builder("image_enlargement_logging", eventId, definition, compress, ratio).build()
    }

    override fun addLogging(width: Int, height: Int, url: String, eventId: String) {
        if (loggingsByEventId.containsKey(eventId)) return
        // Float division: width 200 and height 300 give 1.5; a width of 0 gives Infinity, or NaN
        // when height is also 0.
        val ratio = height / width.toFloat()
        val compress = url.contains(".webp", ignoreCase = true)
        val definition = DEFINITION_PATTERN.find(url)?.value ?: ""
        loggingsByEventId[eventId] = ImageEnlargementLogging(
            ratio = ratio,
            compress = compress,
            definition = definition,
            eventId = eventId
        )
    }

    override fun sendLogging() {
        if (loggingsByEventId.isEmpty()) {
            return
        }

        val productImageEnlargement = buildEnlargement()

        FluentLogger.createEventBuilder()
            .setSchema(productImageEnlargement)
            .send()

        // Cleared only after a send, so records added before that wait for the next sendLogging.
        loggingsByEventId = HashMap()
    }
}
