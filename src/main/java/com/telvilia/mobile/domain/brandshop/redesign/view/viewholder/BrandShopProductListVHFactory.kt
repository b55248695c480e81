/*
 * Builds the horizontal section that hosts the brand-shop product cards: a
 * CommonHorizontalSectionView scrolled by a horizontal LinearLayoutManager. Its header shows the
 * group title and a more-link button, and a footer is added on each bind. bind runs the superclass
 * binding first, then installs the footer and sets the list height from the group's data type.
 * Clicks open the group's more-link URL through the scheme handler module, then log either a
 * widget-all or a widget-more event, chosen by isAll. Both events carry the same fields the item
 * cards log.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBase
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType.DataType
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.brandshop.redesign.view.BrandShopRocketHeaderView
import com.telvilia.mobile.domain.brandshop.schema.ClickBrandShopWidgetAll
import com.telvilia.mobile.domain.brandshop.schema.ClickBrandShopWidgetMore
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.logger.SchemaModel

class BrandShopProductListVHFactory : CommonViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val sectionView = CommonHorizontalSectionView(parent.context)
        return VH(sectionView)
    }

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        /**
         * One instance is created per holder and returned on every getLayoutInformation call.
         */
        private val layoutInformation = LayoutInformation(16, 0, 16, 0, 12)

        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(horizontalSectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        override fun createHeaderView(header: HeaderVO, listener: View.OnClickListener?): View {
            return BrandShopRocketHeaderView(horizontalSectionView.context).apply {
                val nameAttr = header.nameAttr
                // A null or empty nameAttr falls back to the plain name; otherwise the attributed
                // text goes through SpannedUtil.a.
                if (nameAttr.isNullOrEmpty()) {
                    titleTextView.text = header.name
                } else {
                    titleTextView.text = SpannedUtil.a(header.nameAttr)
                }
                // The button uses whatever listener the superclass supplies.
                moreLinkButton.setOnClickListener(listener)
            }
        }

        override fun createClickListener(entity: CommonListEntity?, isAll: Boolean): View.OnClickListener {
            return View.OnClickListener {
                // A click on any entity other than a MixedProductGroupEntity does nothing: no
                // navigation and no log.
                val moduleEntity = entity as? MixedProductGroupEntity ?: return@OnClickListener
                // The URL is null when the header or its moreLink is missing, and it is passed on
                // as is.
                ModuleManager.a<SchemeHandler>(CommonModule.SCHEME_HANDLER).a(horizontalSectionView.context, moduleEntity.header?.moreLink?.url)
                logSectionClick(moduleEntity, isAll)
            }
        }

        override fun bind(entity: CommonListEntity?) {
            // The superclass binds first. The footer factory is then replaced on every bind with a
            // listener built with isAll false, so footer clicks log as ClickBrandShopWidgetMore.
            super.bind(entity)
            horizontalSectionView.setFooterVHFactory(BrandShopHorizontalFooterVHFactory(createClickListener(entity, false)))

            // The height is set only for MixedProductGroupEntity; other entities leave it as it
            // was.
            if (entity is MixedProductGroupEntity) {
                horizontalSectionView.setRecyclerViewHeight(
                        when (HorizontalItemType.a(entity)) {
                            DataType.BRAND_SHOP_ROCKET_NORMAL -> NORMAL_HEIGHT
                            DataType.BRAND_SHOP_ROCKET_WIDE -> WIDE_HEIGHT
                            else -> ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                )
            }
        }

        private fun logSectionClick(entity: MixedProductGroupEntity, isAll: Boolean) {
            val brandName = entity.header?.moreLink?.brandName
            // These fields are derived the same way as in the item holder's handleParentEntity, so
            // section and card logs share brand, control, theme name and first-product id.
            val control = entity.control ?: "manual"
            val themeName = UrlUtil.g(entity.header?.name)
            val productId = entity.productEntities.getOrNull(0)?.let {
                if (it is ProductBase) DisplayItemData(it).an() else null
            }

            // Both builders get the same values in the same order; isAll only selects which schema
            // is logged.
            val schemaModel: SchemaModel = when {
                isAll -> ClickBrandShopWidgetAll.a()
                    .b(brandName)
                    .a(control)
                    .c("theme")
                    .d(themeName)
                    .e(productId)
                    .a()
                else -> ClickBrandShopWidgetMore.a()
                    .b(brandName)
                    .a(control)
                    .c("theme")
                    .d(themeName)
                    .e(productId)
                    .a()
            }

            FluentLogger.c().a(schemaModel).a()
        }
    }

    companion object {
        /**
         * These heights go to setRecyclerViewHeight unchanged, while the item widths pass through
         * WidgetUtil.a.
         */
        const val NORMAL_HEIGHT = 233
        const val WIDE_HEIGHT = 293
    }
}
