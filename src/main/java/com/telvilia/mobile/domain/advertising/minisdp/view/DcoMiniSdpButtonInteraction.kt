/*
 * Label settings for DcoMiniSdpButton: the styled text, the collapse duration (100 ms by default)
 * and the delay before collapsing (3000 ms by default).
 */
package com.telvilia.mobile.domain.advertising.minisdp.view

import com.telvilia.mobile.ads.dco.core.model.TextItem
import com.telvilia.mobile.foundation.dto.DTO

data class DcoMiniSdpButtonInteraction(
    val content: List<TextItem>? = null, val duration: Long? = 100L, val startDelay: Long? = 3000L
) : DTO {
    /**
     * This flag is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var everAnimation: Boolean = false
}
