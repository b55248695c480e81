/*
 * Builds and binds vertical stack pieces: the companion factory creates a vertical LinearLayout,
 * and onBindLegoPiece runs the StackHolder bind first, then applies the VStackInnerParamsVO
 * spacing, style and padding. Spacing is drawn as a middle divider whose size comes from the
 * piece's horizontalSpacing, and the divider is one DividerDrawable per holder, reused on every
 * later bind.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.VStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.VStackLegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyPadding
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyRippleForeground
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.rds.extension.dynamiclayout.DividerDrawable
import com.telvilia.mobile.rds.parts.util.dpToPx

/**
 * vstack lego holder 구현 클래스
 */
open class VStackHolder(contentViewType: ViewType, contentView: ViewGroup) :
    StackHolder(contentViewType, contentView) {

    /**
     * Created on the first bind with spacing above zero, then the same drawable is resized and set
     * again on each later bind of this holder.
     */
    private val dividerDrawable by lazy {
        createDividerDrawable()
    }

    /**
     * Does nothing beyond the super bind unless the piece is a VStackLegoPieceVO whose innerParams
     * is a VStackInnerParamsVO; run is called on a possibly null receiver, and the as? cast turns
     * null into a skip.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        super.onBindLegoPiece(legoTemplate)

        (legoTemplate as? VStackLegoPieceVO)?.innerParams.run {
            (this as? VStackInnerParamsVO)?.let { vStackInnerParams ->

                vStackInnerParams.horizontalSpacing?.takeIf { it > 0f }?.let {
                    // A null, zero or negative spacing leaves the divider settings untouched, so
                    // only a positive value such as 8f reaches applyDividerSpacing.
                    applyDividerSpacing(it)
                }

                // Background, alpha and ripple are applied to view, while padding below goes to
                // contentView.
                vStackInnerParams.style?.let { style ->
                    view.setBackgroundStyle(style.background)
                    view.alpha = style.alpha
                    view.applyRippleForeground(style.ripple)
                }
                // Runs whenever the params cast succeeds, even when style is null.
                contentView.applyPadding(vStackInnerParams.padding)
            }
        }
    }

    /**
     * Does nothing if view is not a LinearLayout; the companion factory always makes one. The dp
     * value is converted and then truncated by toInt, so a converted 16.7 becomes a 16-pixel gap.
     */
    private fun applyDividerSpacing(spacing: Float) {
        val sizeInPixels = dpToPx(view.context, spacing).toInt()
        (view as? LinearLayout)?.run {
            // SHOW_DIVIDER_MIDDLE draws the divider only between children, so no gap is added
            // above the first child or below the last.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val divider = this@VStackHolder.dividerDrawable
            // Width and height are both set so the drawable carries the gap whatever the
            // orientation, and both are set before setDividerDrawable because LinearLayout reads
            // the intrinsic sizes when the drawable is handed to it.
            divider.intrinsicWidth = sizeInPixels
            divider.intrinsicHeight = sizeInPixels
            setDividerDrawable(divider)
        }
    }

    private fun createDividerDrawable() = DividerDrawable()

    companion object : ViewHolderFactory<ViewGroup> {

        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            key: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ViewGroup> {
            // Each holder gets its own vertical LinearLayout that wraps its content in both
            // directions, and applyDividerSpacing relies on it being a LinearLayout.
            val itemView = LinearLayout(context)
            itemView.orientation = LinearLayout.VERTICAL
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return VStackHolder(viewType, itemView)
        }
    }
}
