/*
 * Connects the survey summary view to the product unit's group-holder scheme. The companion
 * factory builds the holder, and the holder creates the view. It uses hasData to decide whether
 * the group has anything to show, forwards the survey data to bindSurvey, and passes entity,
 * shared store and position on to the view's logging support.
 */
package com.telvilia.mobile.commonui.rds.productunit.footergroup.review

import android.content.Context

import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveySummary
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore

/**
 * 상품 설문 요약 정보 (사용자가 선택한 설문 결과 정보)
 */
class ProductSurveySummaryGroupViewHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : ProductUnitGroupHolder<ProductSurveySummaryGroupView>(context, productUnitStyle, groupType) {
    override fun bindGroupData(data: ProductUnitDataVO) {
        view.bindSurvey(data.displayItem?.productReviewSurvey)
    }

    override fun hasData(data: ProductUnitDataVO): Boolean {
        val summary = data.displayItem?.productReviewSurvey?.summary as? ProductReviewSurveySummary
        // Only a ProductReviewSurveySummary with at least one attribute counts; an empty list
        // returns false here, even though bindSurvey would still show the view for it.
        return !summary?.attributes.isNullOrEmpty()
    }

    override fun createGroupView(): ProductSurveySummaryGroupView {
        return ProductSurveySummaryGroupView(context)
    }

    override fun onBindData(entity: ProductBaseEntity?, sharedData: ProductScopedModuleStore?, position: Int) {
        (view as? LogSupportedGroup)?.apply {
            // Because apply makes the view the receiver, this call resolves to the view's own
            // LogSupportedGroup method and not to this holder's override.
            onBindData(entity, sharedData, position)
        }
    }

    /**
     * Since the companion is the factory, the class name itself can be passed wherever an
     * RdsGroupHolderFactory is expected.
     */
    companion object : RdsGroupHolderFactory<ProductSurveySummaryGroupViewHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): ProductSurveySummaryGroupViewHolder {
            return ProductSurveySummaryGroupViewHolder(context, productUnitStyle, groupType)
        }
    }
}
