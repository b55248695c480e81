/*
 * Builds and binds a horizontal stack container for lego pieces. The companion factory creates a
 * wrap-content SduiLinearLayout set to horizontal orientation and wraps it in this holder. Binding
 * first runs StackHolder's binding and tags the content view with the piece id. If the piece is an
 * HStackLegoPieceVO with inner params, it then applies spacing as a middle divider, the style's
 * background, alpha and ripple, the padding, and the width-to-height ratio.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.lego.HStackLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyPadding
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyRippleForeground
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.extra.SduiLayoutUtils
import com.telvilia.mobile.rds.extension.dynamiclayout.DividerDrawable
import com.telvilia.mobile.rds.parts.util.dpToPx

open class HStackHolder(contentViewType: ViewType, contentView: ViewGroup) : StackHolder(contentViewType, contentView) {
    /**
     * Created once per holder and resized on each bind that has spacing, so every gap in this
     * layout shares one drawable.
     */
    private val dividerDrawable: DividerDrawable by lazy { DividerDrawable() }

    companion object : ViewHolderFactory<ViewGroup> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            key: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ViewGroup> {
            val view = SduiLinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return HStackHolder(viewType, view)
        }
    }

    /**
     * The spacing arrives in dp and is converted to pixels with the view's context before it sizes
     * the divider.
     */
    private fun applyDividerSpacing(spacing: Float) {
        val spacingPx = dpToPx(view.context, spacing).toInt()
        view.let { view ->
            (view as? LinearLayout)?.let { linearLayout ->
                linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // Both sides get the same pixel size; in a horizontal layout the divider's width
                // is the gap drawn between neighbouring children.
                linearLayout.dividerDrawable = dividerDrawable.apply {
                    intrinsicHeight = spacingPx
                    intrinsicWidth = spacingPx
                }
            }
        }
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        super.onBindLegoPiece(legoTemplate)

        contentView.tag = legoTemplate.id

        // Pieces of any other type, or with no inner params, stop here with only the base binding
        // and the id tag applied.
        val stackInnerParams = (legoTemplate as? HStackLegoPieceVO)?.innerParams ?: return
        // Spacing of zero or less skips this step, so divider settings from an earlier bind stay
        // on the layout.
        stackInnerParams.verticalSpacing.toFloat().takeIf { it > 0 }?.let { applyDividerSpacing(it) }

        val style = stackInnerParams.style
        // Without a style, the background, alpha and ripple are left as they were.
        if (style != null) {
            view.setBackgroundStyle(style.background)
            view.alpha = style.alpha
            view.applyRippleForeground(style.ripple)
        }

        // Padding is applied whether or not a style exists; the ratio that follows falls back to
        // 0f when the style has none or it cannot be parsed.
        contentView.applyPadding(stackInnerParams.padding)

        (contentView as? SduiLinearLayout)?.setWidthHeightRatio(
            SduiLayoutUtils.parseRatio((legoTemplate as? HStackLegoPieceVO)?.innerParams?.style?.widthHeightRatio) ?: 0f
        )
    }
}
