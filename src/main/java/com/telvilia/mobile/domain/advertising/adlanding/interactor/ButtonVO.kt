/*
 * Button data with a title, a type and optional logging. The strings default to "" and logging
 * defaults to null when absent.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class ButtonVO(
        val title: String = "",
        val type: String = "",
        val logging: LoggingVO? = null) : VO
