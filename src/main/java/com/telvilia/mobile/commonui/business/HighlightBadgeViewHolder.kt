/*
 * Binds a highlight badge item to an ImageBackgroundTextView. canBind requires non-null data,
 * onCreateView builds a fresh view, and onBind passes the data to the view's bindData. The action
 * and logging payloads are read from that same data.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.HighlightBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.badge.ImageBackgroundTextView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class HighlightBadgeViewHolder(context: Context) : DynamicViewItemViewHolder<HighlightBadgeDynamicViewItemVO, ImageBackgroundTextView, HighlightBadgeViewHolder.Configuration>(context, HighlightBadgeDynamicViewItemVO::class.java, ImageBackgroundTextView::class.java, HighlightBadgeViewHolder.Configuration::class.java) {
    /**
     * An abstract configuration with no members, whose base is built with two nulls.
     */
    abstract class Configuration protected constructor() : DynamicViewItemConfiguration(null, null)

    protected override fun onBind(vo: HighlightBadgeDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: Configuration?) {
        /**
         * data is non-null whenever canBind returned true for this VO, but the safe call still
         * passes null for a null VO.
         */
        view.bindData(vo?.data)
    }

    override fun canBind(vo: HighlightBadgeDynamicViewItemVO?, configuration: Configuration?): Boolean {
        // True only when both vo and vo.data are non-null.
        return vo?.data != null
    }

    override fun onCreateView(context: Context): ImageBackgroundTextView {
        return ImageBackgroundTextView(context)
    }

    override fun onGetActionVO(vo: HighlightBadgeDynamicViewItemVO?): ActionVO<*>? {
        // Null for a null vo or missing data. Otherwise it is the badge data's action.
        return if (vo == null) null else vo?.data?.action
    }

    override fun onGetLoggingVO(vo: HighlightBadgeDynamicViewItemVO?): Any? {
        // Same null handling as onGetActionVO, returning the badge data's logging payload.
        return if (vo == null) null else vo?.data?.logging
    }
}
