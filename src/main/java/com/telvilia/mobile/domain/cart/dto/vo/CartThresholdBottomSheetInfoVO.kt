/*
 * Holds threshold bottom sheet content as nullable values: rich-text title and addition, radio
 * items, top and bottom images, buttons and logging.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * buttons is a var MutableList, so callers may replace or edit it after construction.
 */
data class CartThresholdBottomSheetInfoVO (
        val title: List<RichTextItemVO<*>>? = null,
        val addition: List<RichTextItemVO<*>>? = null,
        val radioItemList: MutableList<RadioItemVO>? = null,
        val topImageList: List<ImageVO>? = null,
        val bottomImageList: List<ImageVO>? = null,
        var buttons: MutableList<ActionButton>? = null,

        //로깅 정보
        val logging: LoggingVO? = null,
        val closeLogging: LoggingVO? = null
) : VO
