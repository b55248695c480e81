/*
 * Both fields have defaults, so a TipText can be built with no arguments, and its text is never
 * null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class TipText(val tipsTextType: String? = null,
                   val text : String = "") : DTO
