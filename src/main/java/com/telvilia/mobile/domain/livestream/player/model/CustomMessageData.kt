/*
 * Holds a parsed message type and a content object that the parser fills in after construction.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

class CustomMessageData(val type: String) : DTO {
    /**
     * Content stays null until a parser sets it, and its runtime class depends on type.
     */
    var content: Any? = null
    override fun toString(): String {
        return "CustomMessage(type=$type, content=$content)"
    }
}
