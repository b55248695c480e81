/*
 * Holds one mutable bullet-comment message whose user, text and image fields are all nullable and
 * set one by one after construction.
 */
package com.telvilia.mobile.domain.livestream.player.model

import android.text.SpannableString

/**
 * 弹幕消息
 */
class Message {
    /**
     * Starts false, so a new message stays disabled until a caller sets it.
     */
    var enabled: Boolean = false
    var userName: String? = null
    var content: String? = null
    var styledText: SpannableString? = null
    var nickname: String? = null
    var userId: String? = null
    var imageUrl: String? = null
    var profileUrl: String? = null
    var iconUrl: String? = null
    var body: String = ""
    /**
     * Defaults to "chat" when no other type is assigned.
     */
    var messageType: String = "chat"
}
