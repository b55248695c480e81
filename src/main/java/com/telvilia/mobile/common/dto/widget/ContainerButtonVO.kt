/*
 * Holds a button's title, request URL and logging data, all nullable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class ContainerButtonVO(
    val rdsTitle: String?,
    val requestUrl: String?,
    val logging: LoggingVO?
) : VO
