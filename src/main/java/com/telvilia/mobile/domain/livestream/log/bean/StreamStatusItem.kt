/*
 * Closed set of six status kinds, each a singleton whose type argument fixes the value type, e.g.
 * CPU carries String, BLOCK_TIME Long.
 */
package com.telvilia.mobile.domain.livestream.log.bean

sealed class StreamStatusItem<T> {
    object CPU : StreamStatusItem<String>()
    object NET_SPEED : StreamStatusItem<Int>()
    object VIDEO_CACHE : StreamStatusItem<Int>()
    object AUDIO_CACHE : StreamStatusItem<Int>()
    object BLOCK_TIME : StreamStatusItem<Long>()
    object SEEK_NUM : StreamStatusItem<Long>()
}
