/*
 * Holds one nullable file name, which is null when built with no arguments.
 */
package com.telvilia.mobile.domain.search.dto.imagesearch

import com.telvilia.mobile.foundation.dto.VO

class LatestModelName(
    val fileName: String? = null
) : VO
