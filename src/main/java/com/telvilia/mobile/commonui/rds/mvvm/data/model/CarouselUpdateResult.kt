/*
 * Models the result of refreshing a dynamic carousel as one of four cases, each also a VO. Success
 * always holds widget data, Error holds an optional plain or rich-text message, and Empty may hold
 * either message plus optional data.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.model

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity
import com.telvilia.mobile.foundation.dto.VO

sealed class CarouselUpdateResult {
    data class Success(
        val data: DynamicCarouselWidgetEntity<*>
    ): CarouselUpdateResult(), VO

    data class Error(
        val message: String? = null,
        val errorMessageRichText: List<RichTextItemVO<*>>? = null
    ) : CarouselUpdateResult(), VO

    data class Empty(
        val message: String? = null,
        val errorMessageRichText: List<RichTextItemVO<*>>? = null,
        val data: DynamicCarouselWidgetEntity<*>? = null
    ) : CarouselUpdateResult(), VO

    /**
     * A single shared instance with no fields.
     */
    object Unit: CarouselUpdateResult(), VO
}
