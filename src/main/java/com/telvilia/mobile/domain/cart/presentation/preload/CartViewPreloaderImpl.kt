/*
 * Builds one hard-coded widget description for the cart's price area and uses it to warm up a view
 * holder before real cart data arrives. The description is created lazily on first use and the
 * same instance is reused on every later preload. A preload call creates a holder through
 * UWidgetViewHolderFactory under a detached FrameLayout. It then links the holder to the caller's
 * RecyclerView and, if the holder supports it, feeds it the description as sample data.
 */
package com.telvilia.mobile.domain.cart.presentation.preload

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.lego.CouponGraphicLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.DiscountRateLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.FlexBoxLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.ImageLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.TextLegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DiscountRateDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.DiscountRateVO
import com.telvilia.mobile.common.dto.uwidget.ULegoPieceTemplateVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.commonui.preload.PreloadableViewHolder
import com.telvilia.mobile.commonui.rds.renderengine.viewholder.UWidgetViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

import java.util.HashMap

/**
 * Holds no state other than the lazily built widget entity, so repeated preload calls share that
 * single entity.
 */
internal class CartViewPreloaderImpl : CartViewPreloader {

    /**
     * Kotlin's default lazy is synchronized, so createPreloadWidgetEntity runs at most once per
     * preloader even if preload is called from several threads.
     */
    private val widgetEntityLazy: Lazy<UWidgetEntity> = lazy(::createPreloadWidgetEntity)

    private fun getPreloadWidgetEntity(): UWidgetEntity {
        return widgetEntityLazy.value
    }

    /**
     * Every typeKey used by a lego piece below names an entry in templateTypeData: root plus six
     * children make seven entries. Adding or renaming a piece needs a matching change on both
     * sides.
     */
    private fun createPreloadWidgetEntity(): UWidgetEntity {
        // Each entry's data is built from empty or default value objects. The text entry gets an
        // empty content list, so the holder sees the structure of the price area without real
        // values.
        val template = UWidgetVO(
            templateTypeData = mapOf(
                "root" to FlexBoxDynamicViewItemVO(data = FlexBoxVO()),
                "unificationPriceDiscountRate" to DiscountRateDynamicViewItemVO(data = DiscountRateVO()),
                "unificationPriceCouponNudgeBusinessCoupon" to RdsCouponGraphicDynamicViewItemVO(data = RdsCouponGraphicVO()),
                "unificationPriceCouponNudgeDesc"  to RdsTextViewDynamicViewItemVO(data = RdsTextViewVO(contentList = arrayListOf<Any>())),
                "unificationPriceTimerNudge" to PromotionTimerInfoDynamicViewItemVO(data = PromotionTimerInfoVO()),
                "unificationPriceDeliveryBadge" to RdsImageDynamicViewItemVO(data = ImageVO()),
                "unificationPriceDisclaimerIcon" to RdsImageDynamicViewItemVO(data = ImageVO()),
            ),
        ).apply {
            // The template map has one entry, keyed "default". It is the key selected by
            // currentTemplate further down.
            this.template = HashMap<String, ULegoPieceTemplateVO>().apply {
                put("default", ULegoPieceTemplateVO(
                    rootLegoPieceVO = FlexBoxLegoPieceVO(
                        type = "flexbox",
                        typeKey = "root",
                    ).apply {
                        // The children list fixes the order of the pieces under the root flexbox:
                        // discount rate, business coupon, coupon text, timer, delivery badge,
                        // disclaimer icon.
                        children = listOf(
                            DiscountRateLegoPieceVO(
                                type = "rds_discount_rate",
                                typeKey = "unificationPriceDiscountRate",
                            ),
                            CouponGraphicLegoPieceVO(
                                type = "rds_business_coupon",
                                typeKey = "unificationPriceCouponNudgeBusinessCoupon"
                            ),
                            TextLegoPieceVO(
                                type = "rds_rich_text",
                                typeKey = "unificationPriceCouponNudgeDesc"
                            ),
                            LegoPieceVO(
                                type = "business_simple_timer_info",
                                typeKey = "unificationPriceTimerNudge",
                            ),
                            ImageLegoPieceVO(
                                type = "thumbnail",
                                typeKey = "unificationPriceDeliveryBadge",
                            ),
                            ImageLegoPieceVO(
                                type = "rds_image",
                                typeKey = "unificationPriceDisclaimerIcon",
                            )
                        )
                    }
                ))
            }
            // Must match the key put into the template map above, or the entity names a template
            // that is not in the map.
            currentTemplate = "default"
        }
        // Wraps the assembled UWidgetVO. Its dynamicCommonListKey is what the factory uses to pick
        // the holder type.
        return UWidgetEntity(template)
    }

    /**
     * Only the recyclerView from the params is used.
     */
    override fun preload(preloadParams: Params) {
        preloadWidgetViewHolder(preloadParams.recyclerView)
    }

    /**
     * Both calls to getPreloadWidgetEntity return the same lazily created instance, so the factory
     * key and the preloaded data always come from one entity.
     */
    private fun preloadWidgetViewHolder(view: RecyclerView) {
        // The FrameLayout takes the RecyclerView's context and is only the parent given to
        // preloadViewHolder; it is never added to the RecyclerView.
        FrameLayout(view.context).apply {
            val holder: CommonViewHolder = UWidgetViewHolderFactory(getPreloadWidgetEntity().dynamicCommonListKey)
                .preloadViewHolder(this)

            // The listener lambda hands back the caller's RecyclerView, upcast to View by asView.
            holder.setRecyclerViewListener { view.asView() }
            (holder as? PreloadableViewHolder<*>)?.preloadData(getPreloadWidgetEntity())
        }
    }

    /**
     * A plain upcast; RecyclerView is already a View.
     */
    private fun RecyclerView.asView() = this as View
}
