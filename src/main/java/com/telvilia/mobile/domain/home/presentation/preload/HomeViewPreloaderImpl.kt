/*
 * Warms up the home screen by building one placeholder UWidget view holder ahead of time. preload
 * takes the RecyclerView from its params, and preloadViewHolder3 uses that view's context to build
 * a throwaway FrameLayout as the parent. A UWidgetViewHolderFactory then creates the view holder
 * from a small template made of a flex box holding an image, a title and a star rating. If that
 * holder can take data, it is filled with a lazily built entity. That entity's element map uses
 * the same four keys as the template pieces. Each view holder class is recorded in a set once
 * built, so repeated preload calls on the same instance do nothing more.
 */
package com.telvilia.mobile.domain.home.presentation.preload

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.lego.FlexBoxLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.ImageLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.StarRatingLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.TextLegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.StyleDynamicVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StyleDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.mobile.common.dto.product.UWidgetDynamicKey
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.commonui.preload.PreloadableViewHolder
import com.telvilia.mobile.commonui.rds.renderengine.viewholder.UWidgetViewHolderFactory

class HomeViewPreloaderImpl : HomeViewPreloader {
    /**
     * Holds the view holder classes already preloaded by this instance. The set is checked before
     * building and filled only after a successful build.
     */
    private val loadedViewHolderTypes = mutableSetOf<Class<*>>()
    /**
     * Built on the first getPreloadEntity call and reused after that. Its keys root, productImage,
     * productTitle and starRating must match the styleElementPiece names in the template, or the
     * pieces will have no elements to bind.
     */
    private val preloadEntity: Lazy<UWidgetEntity> = lazy {
        val uWidgetVO: UWidgetVO = UWidgetVO(
                elementMap = mapOf(
                        "root" to StyleDynamicViewItemVO(styleElement = StyleDynamicVO()),
                        "productImage" to RdsImageDynamicViewItemVO(rdsImage = ImageVO()),
                        "productTitle" to RdsTextViewDynamicViewItemVO(styleElement = RdsTextViewVO(textExpression = mutableListOf())),
                        "starRating" to StarRatingDynamicViewItemVO(styleElement = StarRatingVO())
                )
        )
        UWidgetEntity(uWidgetVO)
    }

    private fun getPreloadEntity(): UWidgetEntity {
        return preloadEntity.value
    }

    override fun preload(preloadParams: HomeViewPreloader.Params) {
        preloadRecyclerView(preloadParams.recyclerView)
    }

    private fun preloadRecyclerView(recyclerView: RecyclerView) {
        preloadViewHolder3(recyclerView)
    }

    // Builds a placeholder UWidget view holder once so its views are inflated ahead of time
    private fun preloadViewHolder3(recyclerView: RecyclerView) {
        // A second call returns here once the UWidgetVH class has been recorded.
        if (loadedViewHolderTypes.contains(UWidgetViewHolderFactory.UWidgetVH::class.java)) {
            return
        }
        val context = recyclerView.context
        // The FrameLayout is a parent created only so the view holder can be inflated; it is never
        // attached to the screen.
        FrameLayout(context).apply {
            UWidgetViewHolderFactory(UWidgetDynamicKey().apply {
                this.template = UTemplateVO(
                        templateElement = FlexBoxLegoPieceVO(
                                childElements = listOf<LegoPieceVO>(
                                        ImageLegoPieceVO(styleElementPiece = "productImage"),
                                        TextLegoPieceVO(styleElementPiece = "productTitle"),
                                        StarRatingLegoPieceVO(styleElementPiece = "starRating")
                                ),
                                styleElementPiece = "root"
                        )
                )
            }).preloadViewHolder(this).apply {
                // The view holder is handed the RecyclerView being preloaded through this
                // listener.
                setRecyclerViewListener { recyclerView }
                (this as? PreloadableViewHolder)?.preloadData(getPreloadEntity())
                // This is recorded only after the holder is built and bound. If an exception is
                // thrown earlier, the next preload tries again.
                loadedViewHolderTypes.add(UWidgetViewHolderFactory.UWidgetVH::class.java)
            }
        }
    }
}
