/*
 * Produces divider rows made of a white FrameLayout holding one horizontal Divider. The divider is
 * tagged so that binding can find it again by tag. Binding turns the entity's style spacing into
 * padding converted from dp, and recolors the divider only when the entity supplies a color.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.DividerEntity
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getColorSafely

class LiveDividerVHFactory : CommonViewHolderFactory<DividerEntity> {
    companion object {
        /**
         * Used both when tagging the divider and when looking it up, so the two must stay the same
         * value.
         */
        val dividerTag = "DIVIDER"
    }

    class VH(private val container: ViewGroup) : CommonViewHolder<DividerEntity>(container) {
        override fun bindItem(entity: DividerEntity?) {
            entity?.let {
                // entity style을 기반으로 여백 설정
                it.style?.run {
                    // When style is null, the padding from any earlier bind on a reused holder
                    // stays in place.
                    container.setPadding(Dp.toPixels(leftSpace, container.context),
                            Dp.toPixels(topSpace, container.context),
                            Dp.toPixels(rightSpace, container.context),
                            Dp.toPixels(bottomSpace, container.context))
                }

                // 컬러값 설정
                if (!it.color.isNullOrEmpty()) {
                    // Returns null, so the recolor is skipped, if no view carries the tag. Without
                    // a color, the divider keeps gray_200 on a new holder or the previous entity's
                    // color on a reused one.
                    container.findViewWithTag<Divider>(dividerTag)?.run {
                        dividerColor = WidgetUtil.parseColor(it.color)
                    }
                }
            }

        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        // gray_200 is the default color until an entity supplies its own.
        val divider = Divider.create(parent.context, Divider.Style.HORIZONTAL_MEDIUM).apply {
            tag = dividerTag
            dividerColor = getColorSafely(context, R.color.rds_gray_200)
        }

        val v = FrameLayout(parent.context).apply {
            // The white background fills the padding around the divider.
            setBackgroundColor(getColorSafely(parent.context, R.color.rds_white))
            addView(divider)
        }

        return VH(v)
    }
}
