/*
 * Share request fields from the web side; each field may be absent and defaults to null.
 */
package com.telvilia.mobile.domain.mlp.web.model.processors

import com.telvilia.mobile.foundation.dto.VO

data class ShareParams(
    val title: String? = null,
    val text: String? = null,
    val url: String? = null,
    val shareLink: String? = null
) : VO
