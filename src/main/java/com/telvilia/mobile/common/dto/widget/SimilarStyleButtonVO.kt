/*
 * Serializable VO describing a button; strings default to empty, optional objects to null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.InteractionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SimilarStyleButtonVO(
    val buttonType: Type? = null,
    val text: String = "",
    val rightImage: ImageVO? = null,
    val iconUrl: String = "",
    val iconWidth: Int? = 16,
    val iconHeight: Int? = 16,
    val url: String = "",
    val interaction: InteractionVO? = null,
    val logging: LoggingVO? = null
) : Serializable, VO {
    /**
     * buttonType stays null unless a variant is given.
     */
    enum class Type {
        CIRCULAR, CHIP
    }
}
