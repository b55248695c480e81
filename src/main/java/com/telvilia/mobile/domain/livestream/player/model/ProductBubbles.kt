/*
 * Holds a list of word strings; words is var, so it can be reassigned.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ProductBubbles(
    var words: List<String>
) : DTO
