/*
 * Builds and binds layered stack pieces: the companion factory creates an SduiFrameLayout that
 * fills its parent, and onBindLegoPiece runs the StackHolder bind first, then applies style,
 * padding and the width/height ratio from ZStackLegoPieceVO inner params. All visual settings go
 * to contentView, and a piece that is not a ZStackLegoPieceVO or has no innerParams gets only the
 * super bind.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.ZStackLegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyPadding
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyRippleForeground
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.extra.SduiLayoutUtils

/**
 * zstack lego holder 구현 클래스
 */
open class ZStackHolder(contentViewType: ViewType, contentView: ViewGroup) :
    StackHolder(contentViewType, contentView) {

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        super.onBindLegoPiece(legoTemplate)
        (legoTemplate as? ZStackLegoPieceVO)?.innerParams?.let { innerParams ->
            innerParams.style?.let { style ->
                contentView.setBackgroundStyle(style.background)
                // The alpha, background and ripple change only when style is present; otherwise
                // the values from earlier binds stay on the view.
                contentView.alpha = style.alpha
                contentView.applyRippleForeground(style.ripple)
            }

            // Applied whenever innerParams exists, even if style is null.
            contentView.applyPadding(innerParams.padding)

            // The ratio is pushed only when the content view is an SduiFrameLayout, which the
            // companion factory always creates. A null widthHeightRatio still reaches parseRatio
            // because the let is not a safe call, and any null result from parseRatio is sent as
            // 0F.
            if (contentView is SduiFrameLayout) {
                (legoTemplate as ZStackLegoPieceVO).innerParams?.style?.widthHeightRatio.let {
                    (contentView as SduiFrameLayout).setWidthHeightRatio(SduiLayoutUtils.parseRatio(it) ?: 0F)
                }
            }
        }
    }

    companion object : ViewHolderFactory<ViewGroup> {

        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            key: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ViewGroup> {
            // The holder owns this SduiFrameLayout, which fills its parent on both axes.
            val itemView = SduiFrameLayout(context)
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ZStackHolder(viewType, itemView)
        }
    }
}
