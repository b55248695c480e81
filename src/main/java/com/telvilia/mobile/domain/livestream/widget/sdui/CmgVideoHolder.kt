/*
 * Creates and binds the view holder for CMG video pieces. The companion factory builds a
 * LegoRdsVideoBannerView for the given context. Every ViewHolder member goes to a default
 * ViewHolderImpl of type CMG_VIDEO except onBindLegoPiece, which runs the default binding first
 * and then applies the piece's width-to-height ratio to the banner.
 */
package com.telvilia.mobile.domain.livestream.widget.sdui

import android.content.Context
import com.telvilia.front.datamodel.common.definition.business.CmgVideoLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.extra.SduiLayoutUtils
import com.telvilia.mobile.domain.livestream.widget.view.LegoRdsVideoBannerView

class CmgVideoHolder(
    view: LegoRdsVideoBannerView,
    private val defaultViewHolder: ViewHolder<LegoRdsVideoBannerView> = ViewHolderImpl(ViewType.CMG_VIDEO, view)
) : ViewHolder<LegoRdsVideoBannerView> by defaultViewHolder {

    private val bannerView: LegoRdsVideoBannerView = view

    companion object : ViewHolderFactory<LegoRdsVideoBannerView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            itemClass: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<LegoRdsVideoBannerView> {
            return CmgVideoHolder(LegoRdsVideoBannerView(context))
        }
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO) {
        defaultViewHolder.onBindLegoPiece(legoTemplate)
        // Pieces of another type, or pieces with no innerParams, get only the default binding.
        val vo = legoTemplate as? CmgVideoLegoPieceVO ?: return
        val params = vo.innerParams ?: return
        val ratio = SduiLayoutUtils.parseRatio(params.style?.widthHeightRatio)
        // A missing style, or a ratio that parseRatio returns null for, is passed on as 0f.
        bannerView.setWidthHeightRatio(ratio ?: 0f)
    }
}
