/*
 * A group holder that shows a product's brand link row, created through its companion factory and
 * adjusted by a list style config. Two derived flags drive each decision. Compact layout (vertical
 * orientation with the V4 extension) binds only the brand name and disables clicks. Vertical
 * fashion grid style without the extension makes the group invalid. bindGroupData first fills the
 * text and logo through bindBrandLink, then wires or removes the click, then sets the logging tag.
 * Both flags read listStyleConfig at call time, so a config set after binding only takes effect on
 * the next bind.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductListStyleConfigAware
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.bindBrandLink
import com.telvilia.mobile.foundation.util.view.dpToPixels

open class BrandLinkGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<BrandLinkView>(context, productUnitStyle, groupType), ProductListStyleConfigAware {
    companion object : RdsGroupHolderFactory<BrandLinkGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        )
            = BrandLinkGroupHolder(context, productUnitStyle, groupType)
    }

    /**
     * Null until setProductListStyleConfig is called; while it is null, both style flags are false
     * and the holder takes the non-compact path.
     */
    private var listStyleConfig: ProductListStyleConfig? = null

    override fun setProductListStyleConfig(config: ProductListStyleConfig?) {
        listStyleConfig = config
    }

    /**
     * Example: vertical orientation with fashion grid style on makes this true, and isDataValid
     * then rejects the group unless compact layout also applies.
     */
    private val isVerticalLinkStyle get() =
        productUnitStyle?.orientation == ProductUnitOrientation.VERTICAL && listStyleConfig?.isUseFashionPLPGridStyle == true

    /**
     * V4 확장 레이아웃 여부 (세로 방향 + V4 확장 활성화 시 true)
     * compact 스타일: 로고 숨김, 화살표 숨김, 클릭 비활성화
     */
    private val isCompactLayout get() =
        listStyleConfig?.isUseFashionPLPGridStyleV4Extension == true &&
            productUnitStyle?.orientation == ProductUnitOrientation.VERTICAL

    override fun createGroupView() = BrandLinkView(context).apply {
        tag = "/brand_shop_info_layout_click"
    }

    override val topDividerSet get() =
        DividerSet.LARGE_10_MEDIUM_8_SMALL_8

    /**
     * The display item is checked separately from bindBrandLink, so a null displayItem skips click
     * handling but still gets the logging key.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        bindBrandLink(data)
        data.displayItem?.let { displayItem ->
            if (isCompactLayout) {
                // compact 스타일: 클릭 비활성화
                ClickHookDispatcher.setOnClickListener(view, null)
                view.isClickable = false
            } else {
                // The non-compact path hands the display item and scopedModuleHelper to the
                // bindBrandLink extension, which sets up the click.
                view.bindBrandLink(displayItem, scopedModuleHelper)
            }
        }
        view.setTag(R.id.logging_key, "brandLink")
    }

    /**
     * In compact layout, a TITLE holder gets a 4dp gap converted to pixels; every other case falls
     * back to the base rule.
     */
    override fun getSpecialBottomDivider(holder: ProductUnitGroupHolder<*>?, vo: ProductUnitDataVO?): Int? {
        if (isCompactLayout && holder?.groupType == RdsGroupType.TITLE) {
            return dpToPixels(4, context)
        }
        return super.getSpecialBottomDivider(holder, vo)
    }

    /**
     * Open so subclasses can change how text and logo are bound; bindGroupData calls it before it
     * handles clicks.
     */
    open fun bindBrandLink(data: ProductUnitDataVO) {
        if (isCompactLayout) {
            // compact 스타일: 로고 숨김, 화살표 숨김
            view.bindCompactBrandInfo(data.displayItem)
        } else {
            view.bindDisplayItem(data.displayItem)
        }
    }

    /**
     * Example: a vertical unit with the V4 extension and brandInfo present is valid even when
     * fashion grid style is also on, because the compact check comes first.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean
    // compact 스타일은 brandInfo 유무만 확인, 그 외에는 세로 그리드 스타일이면 제외
    = if (isCompactLayout) {
        data.displayItem?.brandInfo != null
    } else {
        !isVerticalLinkStyle && data.displayItem?.brandInfo != null
    }
}
