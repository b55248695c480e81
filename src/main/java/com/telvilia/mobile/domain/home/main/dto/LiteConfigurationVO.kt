/*
 * Holds an expanded logo image and search bar options; both default to null.
 */
package com.telvilia.mobile.domain.home.main.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class LiteConfigurationVO(
    val expandLogoSymbol: ImageVO? = null,
    val searchBarOption: SearchBarOptionVO? = null
) : VO
