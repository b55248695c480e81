/*
 * Holds feature name strings and one shared instance that carries two lists of untyped items.
 */
package com.telvilia.mobile.livestream.media.framework

import java.util.LinkedList

class MediaFeatures {
    /**
     * Both lists are public and mutable, shared by every caller through the single instance.
     */
    val pendingQueue: LinkedList<Any> = LinkedList()
    val completedQueue: LinkedList<Any> = LinkedList()

    companion object {
        const val FEATURE_HTTP_HEAD = "feature_http_header"
        const val FEATURE_PRELOAD = "feature_preload"
        const val FEATURE_FLOAT_WINDOW = "feature_float_window"
        const val FEATURE_CTRL_PLAY_SPEED = "feature_ctrl_play_speed"
        const val FEATURE_SOFT_DECODE = "feature_soft_decode"
        const val FEATURE_DASH = "feature_dash"

        // Created once with the companion, so getInstance always returns the same object.
        private val instance: MediaFeatures = MediaFeatures()

        fun getInstance(): MediaFeatures {
            return instance
        }
    }
}
