/*
 * Describes an empty visual search result with nullable error type, image URL, message and retry
 * text, and it implements Serializable for Java serialization.
 */
package com.telvilia.mobile.domain.search.dto.imagesearch

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class VisualSearchEmptyVO(
    val errorType: String? = null,
    val imageUrl: String? = null,
    val errorMessage: String? = null,
    val retryButtonText: String? = null
) : Serializable, VO
