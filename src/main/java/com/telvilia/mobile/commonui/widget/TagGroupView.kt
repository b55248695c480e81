/*
 * Flexbox container that wraps rows of green extra-small Tag views built from TagVO items. Divider
 * drawables space the items and the wrapped lines. setTags reapplies the dividers, clears the old
 * tags, sets visibility from whether the list is null, and then adds one tag per item in list
 * order.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class TagGroupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
    }

    private fun addTag(tagVO: TagVO) {
        Tag.create(context, Tag.Style.FILL_GREEN_XSMALL).apply {
            TagUtil.bindTagVO(this, tagVO)
        }.let {
            addView(it)
        }
    }

    private fun applyDividers(horizontal: Int, vertical: Int) {
        // Dividers are drawn only between items and between lines, never at the edges.
        setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        dividerDrawableVertical = DividerDrawable(
            Dp.toPixels(horizontal, context),
            Dp.toPixels(vertical, context)
        )

        dividerDrawableHorizontal = DividerDrawable(
            horizontal,
            Dp.toPixels(vertical, context)
        )

        showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
    }

    /**
     * horizontal and vertical default to 4 and are converted with Dp for the vertical divider
     * drawable.
     */
    fun setTags(
            tags: List<TagVO>?,
            horizontal: Int = 4,
            vertical: Int = 4
    ) {
        applyDividers(horizontal, vertical)

        // Old tags are removed first, so repeated calls replace the tags instead of adding to
        // them.
        removeAllViews()
        // A null list hides the view. An empty list keeps it visible but with no tags.
        if (tags != null) {
            setVisible()
        } else {
            setGone()
        }

        tags?.forEachIndexed { _, tagVO ->
            addTag(tagVO)
        }
    }
}
