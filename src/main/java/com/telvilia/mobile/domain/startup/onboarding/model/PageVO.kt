/*
 * Holds one onboarding page: an optional skip button, image, action button and logging data, all
 * defaulting to null.
 */
package com.telvilia.mobile.domain.startup.onboarding.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class PageVO(
    val skipButton: SkipButtonVO? = null,
    val image: ImageVO? = null,
    val button: PageButtonVO? = null,
    val logging: LoggingVO? = null
) : VO
