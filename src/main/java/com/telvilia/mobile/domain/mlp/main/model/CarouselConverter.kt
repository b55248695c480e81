/*
 * Rewrites chameleon carousel widgets once, marking each with "skip" so a later pass leaves it
 * unchanged. run tries the coupon conversion first when MlpConfig enables it, then the product
 * conversion, and returns the replacement list or null when neither applies.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.CouponEntity
import com.telvilia.mobile.common.dto.widget.CouponGroupEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.common.MlpConfig

class CarouselConverter : WidgetConverter {
    companion object {
        const val CONTROL_SKIP = "skip"
    }

    private fun convertCouponGroup(entity: CommonListEntity): List<CommonListEntity>? {
        // Yields null for anything that is not a carousel-type CouponGroupEntity or is already
        // marked skip.
        val couponGroupEntity = (entity as? CouponGroupEntity)
            ?.takeIf { it.commonViewType == CommonViewType.CHAMELEON_CAROUSEL && it.dataType != CONTROL_SKIP }
            ?: return null
        return listOf(
            if (couponGroupEntity.couponEntities.size == 1) {
                couponGroupEntity.copy(
                    couponEntities = couponGroupEntity.couponEntities.map { couponEntity ->
                        couponEntity.copy(
                            style = (couponEntity.style ?: StyleVO()).apply { width = -1 }
                        )
                    },
                    dataType = CONTROL_SKIP
                )
            } else {
                // Two or more coupons, or none, only get dataType changed.
                couponGroupEntity.copy(
                    dataType = CONTROL_SKIP
                )
            }
        )
    }

    override fun run(widget: CommonListEntity): List<CommonListEntity>? {
        if (MlpConfig.isCouponCarouselEnabled()) {
            // chameleon carousel dataType = skip
            convertCouponGroup(widget)?.let { return it }
        }

        if (MlpConfig.isProductCarouselEnabled()) {
            // chameleon carousel control = skip
            (widget as? MixedProductGroupEntity)
                ?.takeIf { it.commonViewType == CommonViewType.CHAMELEON_CAROUSEL && it.control != CONTROL_SKIP }
                ?.let {
                    // Unlike the coupon path, this group is modified in place and returned as the
                    // same instance.
                    it.control = CONTROL_SKIP
                    // Only ProductVitaminEntity items with a non-null resource get groupType set;
                    // the others are left unchanged.
                    it.productEntities.forEach { productEntity ->
                        (productEntity as? ProductVitaminEntity)?.resource?.groupType = CommonViewType.CHAMELEON_CAROUSEL.value()
                    }
                    return listOf(widget)
                }
        }
        return null
    }
}
