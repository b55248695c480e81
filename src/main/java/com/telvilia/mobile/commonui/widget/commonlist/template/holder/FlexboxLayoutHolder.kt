/*
 * Stack holder whose container is a FlexboxLayout, laid out from a flex-box lego piece. Its
 * factory builds a wrap-content FlexboxLayout and takes the unified-protocol flag from a
 * FlexboxLayoutHolderConfig. During binding, the base stack binding runs first. The piece's inner
 * params are then converted to flex layout params and applied one of two ways, depending on the
 * flag. Optional style and padding are applied last.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.FlexBoxInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.FlexBoxLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxLayoutParamsVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyPadding
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyRippleForeground
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.rds.extension.dynamiclayout.applyFlexLayoutParams
import com.telvilia.mobile.rds.extension.dynamiclayout.applyFlexLayoutParamsWithSpacing
import com.google.android.flexbox.FlexboxLayout

open class FlexboxLayoutHolder(
    contentViewType: ViewType,
    contentView: ViewGroup,
    private val unifiedProtocol: Boolean
) : StackHolder(contentViewType, contentView) {

    companion object : ViewHolderFactory<ViewGroup> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ViewGroup> {
            val view = FlexboxLayout(context).also {
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // A missing config, or one of another type, yields false, which selects the
            // spacing-based application.
            return FlexboxLayoutHolder(viewType, view, (config as? FlexboxLayoutHolderConfig)?.unifiedProtocol ?: false)
        }
    }

    private fun FlexboxLayout.applyLayout(vo: FlexBoxInnerParamsVO?) {
        // Missing inner params fall back to a default FlexBoxLayoutParamsVO, so layout params are
        // still applied, using the defaults.
        val layoutParams = vo?.toLayoutParams() ?: FlexBoxLayoutParamsVO()

        if (!unifiedProtocol) {
            this.applyFlexLayoutParamsWithSpacing(layoutParams = layoutParams)
        } else {
            this.applyFlexLayoutParams(layoutParams = layoutParams)
        }

        // Style is applied only when present; without one, background, alpha and ripple are not
        // touched.
        vo?.style?.let {
            this.setBackgroundStyle(it.background)
            alpha = it.alpha
            applyRippleForeground(it.ripple)
        }
    }

    private fun FlexBoxInnerParamsVO.toLayoutParams(): FlexBoxLayoutParamsVO {
        return FlexBoxLayoutParamsVO(
            flexDirection = flexDirection,
            flexWrap = flexWrap,
            alignItems = alignItems,
            justifyContent = justifyContent,
            alignContent = alignContent,
            columnGap = columnGap,
            rowGap = rowGap
        )
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        // The base binding runs before the flex settings below, which come after it.
        super.onBindLegoPiece(legoTemplate)
        // Other piece types get only the base binding. A content view that is not a FlexboxLayout
        // skips layout and style but still receives padding.
        if (legoTemplate is FlexBoxLegoPieceVO) {
            (view as? FlexboxLayout)?.applyLayout(legoTemplate.innerParams)
            contentView.applyPadding(legoTemplate.innerParams?.padding)
        }
    }
}
