/*
 * Wraps an optional root CategoryVO, null by default, and is Serializable.
 */
package com.telvilia.mobile.common.dto.category

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class CategorySearchBarVO(
    val rootCategory: CategoryVO? = null
) : VO, Serializable
