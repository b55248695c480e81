/*
 * Immutable value pairing an image string with a gif string.
 */
package com.telvilia.mobile.domain.home.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class CacheFileSet(val image: String,
                        val gif: String) : VO
