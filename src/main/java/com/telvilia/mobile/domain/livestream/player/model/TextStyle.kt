/*
 * Wraps a single text value that may be null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class TextStyle(val text : String?) : DTO
