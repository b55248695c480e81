/*
 * Pairs an optional link with a sourceType string. Both default to null.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

data class QATCAndFreshThresholdLinkVO(

        val link: String? = null,

        val sourceType: String? = null
) : VO
