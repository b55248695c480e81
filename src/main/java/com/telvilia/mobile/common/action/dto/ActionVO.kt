/*
 * Generic action made of a type string and a payload of type T, both null by default.
 */
package com.telvilia.mobile.common.action.dto

import com.telvilia.mobile.foundation.dto.VO

open class ActionVO<T>(
    val type: String? = null,
    val data: T? = null
) : VO
