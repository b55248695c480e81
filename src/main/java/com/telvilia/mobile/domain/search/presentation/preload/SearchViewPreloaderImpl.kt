/*
 * Warms up search-result view holders before the list needs them. preload creates one UWidget
 * product-unit holder and one dynamic-template holder under throwaway FrameLayouts and binds each
 * one once. The UWidget holder gets an entity built from empty VOs, and the dynamic-template
 * holder gets default JSON read from assets. preloadedTypes records the finished types, so later
 * preload calls skip work already done. The placeholder entity is built lazily, the first time the
 * UWidget holder is bound.
 */
package com.telvilia.mobile.domain.search.presentation.preload

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.StyleDynamicVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StyleDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.mobile.common.data.assetreader.AssetFileReader
import com.telvilia.mobile.common.dto.product.UWidgetDynamicKey
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.commonui.preload.PreloadableViewHolder
import com.telvilia.mobile.commonui.rds.renderengine.viewholder.UWidgetViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.advertising.view.viewholder.DynamicTemplateVHFactory
import com.google.gson.Gson

class SearchViewPreloaderImpl(
    private val dynamicTemplateVHFactory: DynamicTemplateVHFactory,
    private val assetFileReader: AssetFileReader,
    private val gson: Gson,
) : SearchViewPreloader {
    /**
     * Keys are classes that mark finished preloads: UWidgetVH for the UWidget holder and the
     * factory class for the dynamic template.
     */
    private val preloadedTypes = mutableSetOf<Class<*>>()
    private val placeholderEntity by lazy { createPlaceholderEntity() }

    override fun preload(preloadParams: SearchViewPreloader.Params) {
        // Only the RecyclerView from the params is used.
        preloadAll(preloadParams.recyclerView)
    }

    /**
     * UWidget 뷰홀더를 한 번만 미리 생성하고 placeholder 데이터로 바인딩합니다.
     */
    private fun preloadUWidgetViewHolder(recyclerView: RecyclerView) {
        // The type is recorded only after binding, so if creating or binding throws, the next
        // preload tries again.
        if (preloadedTypes.contains(UWidgetViewHolderFactory.UWidgetVH::class.java)) return
        // The FrameLayout only gives the holder a parent and the RecyclerView's context.
        val fakeContainer = FrameLayout(recyclerView.context)
        val layoutId = "layoutMap://BRICK_PRODUCT_UNIT_LIST_UPROTOCOL_M2"
        // Only the template's layout id is set, and it picks which layout the factory builds; the
        // other UTemplateVO fields stay null.
        val dynamicKey = UWidgetDynamicKey().apply {
            this.template = UTemplateVO(null, layoutId, null)
        }
        val factory = UWidgetViewHolderFactory(dynamicKey)
        val holder = factory.preloadViewHolder(fakeContainer)
        // The listener returns this RecyclerView whenever the holder asks for it.
        holder.recyclerViewListener = ObtainRecyclerViewListener { recyclerView }
        (holder as? PreloadableViewHolder)?.preloadData(placeholderEntity)
        preloadedTypes.add(UWidgetViewHolderFactory.UWidgetVH::class.java)
    }

    /**
     * DynamicTemplate 뷰홀더를 한 번만 미리 생성하고 asset의 기본 데이터로 바인딩합니다.
     */
    private fun preloadDynamicTemplate(recyclerView: RecyclerView) {
        // This guard is keyed on the factory class, not the holder class, unlike the UWidget
        // preload.
        if (preloadedTypes.contains(DynamicTemplateVHFactory::class.java)) return
        val fakeContainer = FrameLayout(recyclerView.context)
        val holder = dynamicTemplateVHFactory.createViewHolder(fakeContainer, false)
        val obtainRecyclerView = { recyclerView }
        holder.recyclerViewListener = ObtainRecyclerViewListener(obtainRecyclerView)
        // Any failure while reading or parsing the asset yields null, and the holder is then bound
        // with null. isVHPreload is set only on an entity that parsed.
        val defaultEntity = runCatching {
            assetFileReader.read("default_srp_top_dynamic_template.json")
                .let { gson.fromJson(it, DynamicTemplateEntity::class.java) }
                ?.apply { isVHPreload = true }
        }.getOrNull()
        // The entity is bound at position 0 with a new listener wrapping the same lambda.
        holder.bindEntity(defaultEntity, ObtainRecyclerViewListener(obtainRecyclerView), 0)
        preloadedTypes.add(DynamicTemplateVHFactory::class.java)
    }

    private fun preloadAll(recyclerView: RecyclerView) {
        // UWidget runs first; if it throws, the dynamic template is not preloaded on this call
        // either.
        preloadUWidgetViewHolder(recyclerView)
        preloadDynamicTemplate(recyclerView)
    }

    /**
     * Builds a UWidgetVO whose dynamicViews map five keys to default-constructed VOs; the title
     * list is an empty ArrayList.
     */
    private fun createPlaceholderEntity(): UWidgetEntity {
        val root = "root" to StyleDynamicViewItemVO(uDynamicViewVO = StyleDynamicVO())

        val productImageView = "productImage" to SquareImageViewDynamicViewItemVO(
            uDynamicViewVO = SquareImageViewVO()
        )
        val productTitleList = "productTitleList" to RdsTextViewDynamicViewItemVO(
            uDynamicViewVO = RdsTextViewVO(ArrayList())
        )
        val deliveryBadge = "deliveryBadge" to RdsImageDynamicViewItemVO(
            uDynamicViewVO = ImageVO()
        )
        val starRating = "starRating" to StarRatingDynamicViewItemVO(
            uDynamicViewVO = StarRatingVO()
        )

        val uwidgetVO = UWidgetVO(
            dynamicViews = mapOf(
                root,
                productImageView,
                productTitleList,
                deliveryBadge,
                starRating,
            )
        )
        // The same instance is reused for every preload, because the lazy delegate computes it
        // only once.
        return UWidgetEntity(uwidgetVO)
    }
}
