/*
 * Holds a caller name; toString renders it as caller(name).
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class CallerMessage(val caller : String) : DTO {
    override fun toString(): String {
        return "caller($caller)"
    }
}
