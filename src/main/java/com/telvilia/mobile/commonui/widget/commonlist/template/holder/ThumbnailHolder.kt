/*
 * An image-view leaf node that hands the whole ViewHolder interface to a THUMBNAIL ViewHolderImpl
 * by Kotlin class delegation. Only binding is overridden, so that adjustViewBounds follows the
 * image style of the bound piece. The factory tags each new view with its element id.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.ThumbnailLegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

class ThumbnailHolder(
    private val contentView: AppCompatImageView,
    private val defaultViewHolder: ViewHolder<AppCompatImageView> = ViewHolderImpl(ViewType.THUMBNAIL, contentView)
) : ViewHolder<AppCompatImageView> by defaultViewHolder{

    /**
     * The delegate binds first, then adjustViewBounds is set. If the piece is not a
     * ThumbnailLegoPieceVO or its inner params are not ImageInnerParamsVO, the method returns
     * early and keeps whatever value adjustViewBounds already had.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        defaultViewHolder.onBindLegoPiece(legoTemplate)
        val legoPiece = legoTemplate as? ThumbnailLegoPieceVO ?: return
        val innerParams = legoPiece.innerParams as? ImageInnerParamsVO ?: return
        innerParams.style?.also {
            contentView.adjustViewBounds = it.adjustViewBounds
        } ?: run { contentView.adjustViewBounds = false } // Bind할 때마다 값을 갱신해줌.
    }

    companion object : ViewHolderFactory<AppCompatImageView> {

        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            elementId: String?,
            elementConfig: ViewHolderFactoryConfig?
        ): ViewHolder<AppCompatImageView> {
            return ThumbnailHolder(AppCompatImageView(context).also {
                // The tag is the element id as given and may be null.
                it.tag = elementId
            })
        }
    }
}
