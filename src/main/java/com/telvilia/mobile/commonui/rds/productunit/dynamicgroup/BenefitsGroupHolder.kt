/*
 * A product unit group that shows an item's info badges in a BenefitsView. The holder also takes a
 * ProductListStyleConfig and forwards it to the view, and the view uses it to filter badges.
 * Because the view applies the config only while it builds badges, the config has to arrive before
 * bindGroupData for the filter to affect the result. isDataValid limits the group to items whose
 * getInfoBadges result is non-empty.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductListStyleConfigAware
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.getInfoBadges

class BenefitsGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<BenefitsView>(
    context, productUnitStyle, groupType
), ProductListStyleConfigAware {

    companion object : RdsGroupHolderFactory<BenefitsGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): BenefitsGroupHolder {
            return BenefitsGroupHolder(context, productUnitStyle, groupType)
        }
    }

    private var productListStyleConfig: ProductListStyleConfig? = null

    public override fun getTopDividerSet(): DividerSet? {
        return DividerSet.LARGE_12_MEDIUM_8_SMALL_6
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // getInfoBadges is called on a nullable displayItem, so a missing displayItem gives null,
        // which counts as empty here.
        return !data?.displayItem?.getInfoBadges().isNullOrEmpty()
    }

    protected override fun createGroupView(): BenefitsView {
        return BenefitsView(context)
        }

    public override fun bindGroupData(data: ProductUnitDataVO) {
        // When displayItem is null, nothing is bound and the view keeps whatever badges it showed
        // before.
        data.displayItem?.let { bindBenefits(it) }
    }

    private fun bindBenefits(vo: DisplayItemVO) {
        view.setBenefitsBadges(vo.getInfoBadges())
    }

    /**
     * This only passes the config on. Badges that are already shown are not rebuilt until the next
     * bindGroupData.
     */
    override fun setProductListStyleConfig(productListStyleConfig: ProductListStyleConfig?) {
        this.productListStyleConfig = productListStyleConfig
        view.setProductListStyleConfig(productListStyleConfig)
    }
}
