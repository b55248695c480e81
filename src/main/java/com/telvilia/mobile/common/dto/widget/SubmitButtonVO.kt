/*
 * Submit button data: enable text, submit URL and logging info, each nullable with no defaults.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class SubmitButtonVO(
        val enableText: String?,
        val submitUrl: String?,
        val logging: LoggingVO?) : VO
