/*
 * Immutable VO holding a policy's title, content and accept URL, all of which default to null.
 */
package com.telvilia.mobile.common.dto.staticpolicy

import com.telvilia.mobile.foundation.dto.VO

data class StaticPolicyVO(
        val acceptUrl: String? = null,
        val title: String? = null,
        val content: String? = null
): VO
