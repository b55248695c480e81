/*
 * A wrapping flex row that holds one wholesale Tag. The Tag is created and added once during init,
 * then shown, dimmed and filled from a BadgeVO by bindWholeSaleTag, or hidden with
 * hideWholeSaleTag. The same Tag instance is reused across binds.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

internal class BadgesOfWholeSaleView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {
    private lateinit var wholeSaleTag: Tag

    init {
        // Wrapping lets the badges flow onto extra lines instead of being squeezed into one row.
        flexWrap = FlexWrap.WRAP
        showDividerHorizontal = 1 shl 1
        showDividerVertical = 1 shl 1
        // Horizontal dividers are built from 6dp values and vertical ones from 4dp values.
        setDividerDrawableHorizontal(DividerDrawable(context.dpToPxRounded(6), context.dpToPxRounded(6)))
        setDividerDrawableVertical(DividerDrawable(context.dpToPxRounded(4), context.dpToPxRounded(4)))
        createWholeSaleTag()
    }

    /**
     * Visibility is restored on every bind because hideWholeSaleTag may have set the Tag to gone
     * earlier.
     */
    private fun View.updateVisibleStatus(isDimmed: Boolean) {
        setVisible()
        setDimmed(isDimmed)
    }

    fun hideWholeSaleTag() {
        wholeSaleTag.setGone()
    }

    /**
     * init calls this, so wholeSaleTag is set before any bind or hide. Each call adds another Tag
     * as a child and repoints the field to it.
     */
    internal fun createWholeSaleTag() {
        wholeSaleTag = Tag.create(context, Tag.Style.FILL_GREEN_SMALL).apply {
            addView(this)
        }
    }

    internal fun bindWholeSaleTag(tagData: BadgeVO, isDimmed: Boolean) {
        // Visibility and dimming are set before TagUtil fills the Tag with the badge content.
        wholeSaleTag.updateVisibleStatus(isDimmed)
        TagUtil.bindBadge(wholeSaleTag, tagData)
    }
}
