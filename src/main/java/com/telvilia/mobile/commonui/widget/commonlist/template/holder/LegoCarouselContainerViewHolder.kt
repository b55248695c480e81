/*
 * Binds carousel lego pieces onto a LegoCarouselContainerViewGroup. Every ViewHolder call goes to
 * an inner holder built with CAROUSEL_V2, and only onBindLegoPiece adds work. It runs the inner
 * bind first. Then it aligns the count container, pads the remaining-count text by the item
 * spacing, and keeps the invisible-counter style that getInvisibleCounterTextStyle returns.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.lego.CarouselInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.CarouselLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.TextStyleParamsVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.template.toGravity
import com.telvilia.mobile.commonui.widget.commonlist.template.view.LegoCarouselContainerViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.template.view.RemainTextView
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * The default inner holder wraps the same view that carouselView keeps, so `view` and carouselView
 * match unless a caller passes its own defaultViewHolder.
 */
class LegoCarouselContainerViewHolder(
    view: LegoCarouselContainerViewGroup,
    private val defaultViewHolder: ViewHolder<LegoCarouselContainerViewGroup> =
    ViewHolderImpl(ViewType.CAROUSEL_V2, view)
) : ViewHolder<LegoCarouselContainerViewGroup> by defaultViewHolder {

    companion object : ViewHolderFactory<LegoCarouselContainerViewGroup> {
        /**
         * Ignores viewType and config: each holder made here gets CAROUSEL_V2 from the constructor
         * default, and the tag is set on the view before wrapping.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<LegoCarouselContainerViewGroup> {
            val view = LegoCarouselContainerViewGroup(context)
            view.tag = tag
            return LegoCarouselContainerViewHolder(view)
        }
    }

    private var invisibleCounterTextStyle: TextStyleParamsVO? = null

    private val carouselView: LegoCarouselContainerViewGroup = view

    fun getInvisibleCounterTextStyle(): TextStyleParamsVO? {
        return invisibleCounterTextStyle
    }

    /**
     * Pieces that are not CarouselLegoPieceVO get only the inner bind, with no gravity, padding or
     * style change.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        defaultViewHolder.onBindLegoPiece(legoTemplate)
        (legoTemplate as? CarouselLegoPieceVO)?.let {
            val layoutParams = it.layoutParams
            val alignment = layoutParams?.alignment
            // Missing inner params end the bind here, so the alignment read above is never
            // applied.
            val carouselInnerParams = it.innerParams as CarouselInnerParamsVO? ?: return@let
            // Spacing is truncated, then floored at zero before dp conversion: 8.7 becomes 8 dp,
            // while -3 becomes 0 dp and clears the padding.
            val itemSpacing =
                Dp.toPixels(((carouselInnerParams.itemSpacing).toInt()).takeIf { it > 0 } ?: 0, carouselView.context)
            val carouselCountContainer: View =
                view.findViewById(R.id.carousel_count_container)
            // With no alignment, the container keeps whatever gravity it already had, possibly
            // from an earlier bind. The cast requires the container's layout params to be
            // FrameLayout.LayoutParams.
            if (alignment != null) {
                (carouselCountContainer.layoutParams as FrameLayout.LayoutParams).gravity = alignment.toGravity()
            }
            val remainTextView = view.findViewById<RemainTextView>(R.id.remain_text)
            remainTextView.setPadding(itemSpacing, 0, 0, 0)
            // The previous style is kept when the piece defines none
            carouselInnerParams.style?.invisibleCounterTextStyle?.let { style ->
                invisibleCounterTextStyle = style
            }
        }
    }
}
