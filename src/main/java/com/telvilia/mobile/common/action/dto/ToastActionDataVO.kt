/*
 * Optional toast message and duration, both kept as nullable strings.
 */
package com.telvilia.mobile.common.action.dto

import com.telvilia.mobile.foundation.dto.VO

data class ToastActionDataVO(
    val message: String? = null,
    val duration: String? = null
) : VO
