/*
 * Holds total, average, minimum and maximum image latency; empty() returns one shared instance
 * with every field set to -1.0.
 */
package com.telvilia.mobile.domain.advertising.logger.tti

/**
 * 이미지 latency 정보를 가지고 있는 객체
 */
data class ImageLatency(val totalImageLatency: Double,
                        val avgImageLatency: Double,
                        val minImageLatency: Double,
                        val maxImageLatency: Double) {
    companion object {
        private val EMPTY: ImageLatency = ImageLatency(-1.0, -1.0, -1.0, -1.0)

        fun empty(): ImageLatency = EMPTY
    }
}
