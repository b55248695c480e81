/*
 * Holds greeting word strings in a property that can be reassigned.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class GreetingBubbles(var words: List<String>): DTO
