/*
 * Supplies a divider row for a common list. Each created holder is a white FrameLayout holding a
 * Divider of the chosen style, tinted with rds_bluegray_200. Padding comes from the entity's style
 * and is applied only when both the entity and its style are non-null. removeHeader detaches this
 * factory from a CommonListAdapter's headers, guarded by headerAttached.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.dto.DividerEntity
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getColorSafely

class DynamicDividerVHFactory(private val style: Divider.Style = Divider.Style.HORIZONTAL_MEDIUM) : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Source of the padding read in createViewHolder; while it or its style is null, the layout
     * gets no padding.
     */
    private var entity: DividerEntity? = null
    /**
     * removeHeader calls the adapter only when this is true and resets it to false afterwards.
     */
    private var headerAttached = false

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view: Divider = Divider.create(parent.context, style).apply {
            dividerColor = getColorSafely(context, R.color.rds_bluegray_200)
        }

        val layout = FrameLayout(parent.context).apply {
            setBackgroundColor(getColorSafely(context, R.color.rds_white))
            addView(view)
        }

        // Each of the four spaces is converted separately with Dp.toPixels against the layout's
        // context before being set as left, top, right and bottom padding.
        entity?.style?.let {
            layout.setPadding(
                Dp.toPixels(it.leftSpace, layout.context),
                Dp.toPixels(it.topSpace, layout.context),
                Dp.toPixels(it.rightSpace, layout.context),
                Dp.toPixels(it.bottomSpace, layout.context))
        }

        // The holder wraps the FrameLayout, not the Divider, so the padding and white background
        // surround the line.
        return DefaultCommonViewHolder.create(layout)
    }

    fun removeHeader(adapter: CommonListAdapter) {
        if (headerAttached) {
            adapter.removeHeaderViewFactory(this, true)
            headerAttached = false
        }
    }
}
