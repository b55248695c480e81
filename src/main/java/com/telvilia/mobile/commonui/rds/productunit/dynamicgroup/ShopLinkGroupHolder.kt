/*
 * Shows the shop info row of a product unit in a MyShopLinkView and decides whether the row reacts
 * to taps. The view is bound with the whole data object. A non-empty helpUrl enables the view and
 * installs a click handler, which passes ProductVitaminEntity products to a navigator found lazily
 * through the view's module container. An empty or missing URL clears the handler and disables the
 * view. isDataValid requires myShopInfo, and the top spacing is a fixed divider set.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator

class ShopLinkGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<MyShopLinkView>(context, productUnitStyle, groupType) {
    companion object : RdsGroupHolderFactory<ShopLinkGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): ShopLinkGroupHolder = ShopLinkGroupHolder(context, productUnitStyle, groupType)
    }

    /**
     * Resolved through the module container found from the view. The navigator is nullable, and
     * when it is null a click does nothing.
     */
    private val navigator: ProductVitaminNavigator? by view.createLazy(
        ProductVitaminNavigator::class, null, null, { view.findModuleContainer() }, null
    )

    private fun bindShopInfo(vo: ProductUnitDataVO) {
        view.bindProductUnit(vo)
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        UnusedChecking.logCheckingUnused("21603", "ShopLinkGroupHolder")
        bindShopInfo(data)

        // Each branch sets the listener, clickable state and enabled state, so a bind never keeps
        // the tap behaviour of an earlier bind.
        if (data.displayItem?.myShopInfo?.helpUrl.isNullOrEmpty()) {
            ClickHookDispatcher.setOnClickListener(view, null)
            view.isClickable = false
            view.isEnabled = false
        } else {
            view.isClickable = true
            view.isEnabled = true
            ClickHookDispatcher.setOnClickListener(view) {
                // The handler uses the data captured at bind time and ignores entities of any
                // other type.
                if (data.productBaseEntity is ProductVitaminEntity) {
                    navigator?.clickMyShopInfo(data.productBaseEntity as ProductVitaminEntity)
                }
            }
        }
    }


    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_10_MEDIUM_8_SMALL_8

    override fun isDataValid(data: ProductUnitDataVO): Boolean =
        data.displayItem?.myShopInfo != null

    override fun createGroupView(): MyShopLinkView = MyShopLinkView(context).apply {
        tag = "/brand_shop_info_layout_click"
    }
}
