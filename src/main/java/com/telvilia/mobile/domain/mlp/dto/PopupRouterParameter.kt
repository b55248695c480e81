/*
 * Carries popup presentation options; every field has a default, so a no-argument call gives null
 * strings and false flags.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

data class PopupRouterParameter(
        val animation: String? = null,
        val enableBack: Boolean = false,
        val fullscreen: Boolean = false,
        val background: String? = null,
        val closeType: String? = null
) : VO
