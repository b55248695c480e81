/*
 * Builds a list widget view holder ahead of time for the product list. One widget entity is built
 * lazily and reused; it describes a single flexbox template whose pieces bind by dataKey to
 * entries of its data map. preloadInto asks UWidgetViewHolderFactory for a holder keyed by that
 * entity's dynamicCommonListKey and parents it on a new FrameLayout that uses the RecyclerView's
 * context. It hands the entity to the holder only when the holder is a PreloadableViewHolder.
 */
package com.telvilia.mobile.domain.plp.presentation.preload

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.lego.CouponGraphicLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.DiscountRateLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.FlexBoxLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoBaseParamsVO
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
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.DiscountRateVO
import com.telvilia.mobile.common.dto.uwidget.ULegoPieceTemplateVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.commonui.preload.PreloadableViewHolder
import com.telvilia.mobile.commonui.rds.renderengine.viewholder.UWidgetViewHolderFactory

class ProductListViewPreloaderImpl : ProductListViewPreloader {

    /**
     * Built on the first preload call and reused by every later call; Kotlin's default lazy is
     * synchronized, so concurrent first calls still build it only once.
     */
    private val widgetEntity: UWidgetEntity by lazy { buildWidgetEntity() }

    /**
     * Every VO here is made with default or empty arguments, so the entity carries the widget's
     * shape, meaning its piece types and keys, rather than product values.
     */
    private fun buildWidgetEntity(): UWidgetEntity {
        return UWidgetEntity(
            UWidgetVO(
                data = mapOf(
                    "root" to FlexBoxDynamicViewItemVO(vo = FlexBoxVO()),
                    "unificationPriceDiscountRate" to DiscountRateDynamicViewItemVO(vo = DiscountRateVO()),
                    "unificationPriceCouponNudgeBusinessCoupon" to RdsCouponGraphicDynamicViewItemVO(vo = RdsCouponGraphicVO()),
                    "unificationPriceCouponNudgeDesc" to RdsTextViewDynamicViewItemVO(vo = RdsTextViewVO(ArrayList())),
                    "unificationPriceTimerNudge" to PromotionTimerInfoDynamicViewItemVO(vo = PromotionTimerInfoVO()),
                ),
            ).apply {
                // Maps a template name to its piece tree; the only entry, "default", is the one
                // that currentTemplate selects below.
                template = hashMapOf(
                    "default" to ULegoPieceTemplateVO(
                        FlexBoxLegoPieceVO(
                            "flexbox", dataKey = "root"
                        ).apply {
                            // Each child's dataKey must equal a key in the data map above. This
                            // pairs rds_discount_rate with the discount rate item,
                            // rds_business_coupon with the coupon graphic, rds_rich_text with the
                            // text view and business_simple_timer_info with the promotion timer.
                            children = listOf(
                                DiscountRateLegoPieceVO(
                                    "rds_discount_rate",
                                    dataKey = "unificationPriceDiscountRate"
                                ),
                                CouponGraphicLegoPieceVO(
                                    "rds_business_coupon",
                                    dataKey = "unificationPriceCouponNudgeBusinessCoupon"
                                ),
                                TextLegoPieceVO(
                                    "rds_rich_text",
                                    dataKey = "unificationPriceCouponNudgeDesc"
                                ),
                                LegoPieceVO<LegoBaseParamsVO>(
                                    "business_simple_timer_info",
                                    dataKey = "unificationPriceTimerNudge"
                                )
                            )
                        }
                    )
                )
                currentTemplate = "default"
            }
        )
    }

    /**
     * If the holder is not a PreloadableViewHolder, the safe cast yields null and the data step is
     * skipped, but the holder is still created and its listener set.
     */
    private fun preloadInto(view: RecyclerView) {
        UWidgetViewHolderFactory(
            widgetEntity.dynamicCommonListKey,
        ).preloadViewHolder(FrameLayout(view.context)).apply {
            setRecyclerViewListener { view }
        }.let { it as? PreloadableViewHolder }?.preloadData(widgetEntity)
    }

    override fun preload(
        preloadParams: ProductListViewPreloader.Params
    ) {
        preloadInto(preloadParams.recyclerView)
    }
}
