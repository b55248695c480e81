/*
 * Holds view data for one filter action: an optional image icon and an optional text button.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsTextButtonVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Both fields default to null, so FilterActionViewDataVO() with no arguments is valid.
 */
data class FilterActionViewDataVO(
        val imageIcon: ImageVO? = null,
        val textButton: RdsTextButtonVO? = null,
) : VO, Serializable
