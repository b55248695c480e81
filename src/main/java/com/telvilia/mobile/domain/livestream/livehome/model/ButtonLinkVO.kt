/*
 * Holds a button's text, backup text and link; all three may be null.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.foundation.dto.DTO

data class ButtonLinkVO(
    val text: String?,
    val backupText: String?,
    val link: String?,
) : DTO
