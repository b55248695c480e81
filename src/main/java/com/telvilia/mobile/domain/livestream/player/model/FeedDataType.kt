/*
 * fromValue maps a constant's name to that constant and returns NONE for any other string.
 */
package com.telvilia.mobile.domain.livestream.player.model

enum class FeedDataType {
    NONE,
    LIVE_FEEDS_ITEM;

    companion object {
        fun fromValue(value: String) = try {
            valueOf(value)
        } catch (_: Exception) {
            NONE
        }

    }
}
