/*
 * Sealed hierarchy of three value kinds (a title, a key/value pair and a free-text message), with
 * integer constants 1, 2 and 3 named after each kind.
 */
package com.telvilia.mobile.domain.livestream.player.processor

sealed class PlayerInfo {
    data class Title(
        val title: String
    ) : PlayerInfo()

    data class Info(
        val key: String,
        val value: String
    ) : PlayerInfo()

    data class Message(
        val message: String
    ) : PlayerInfo()

    companion object {
        const val typeTitle = 1
        const val typeInfo = 2
        const val typeMsg = 3
    }
}
