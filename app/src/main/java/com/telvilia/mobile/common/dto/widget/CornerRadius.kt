/*
 * Four per-corner radius integers, each zero by default, so the class also implements
 * Serializable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class CornerRadius(
        val topLeft: Int = 0,
        val topRight: Int = 0,
        val bottomLeft: Int = 0,
        val bottomRight: Int = 0
) : Serializable, VO
