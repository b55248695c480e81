/*
 * Controls clicks on a brand link view for two data shapes, DisplayItemVO and
 * ProductUnitDisplayItemVO. Each bind function either disables the view and clears its listener,
 * or enables it and routes clicks through ClickHookDispatcher to a matching private handler. Each
 * handler first reports a brand-shop click to the product action handler in the helper's store. It
 * then logs the click through ViewEventLogHelper when the brand has a help URL and logging data.
 * The helper is captured at bind time, but its store and entity are read when the click happens.
 */
package com.telvilia.mobile.commonui.rds.productunit.extension

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BrandLinkView
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.foundation.util.StringUtil

internal fun BrandLinkView.bindBrandLink(
    data: DisplayItemVO,
    viewTagBindingTimeModuleHelper: ProductUnitScopedModuleHelper?
) {
    val logging = data.logging
    // The link is disabled only for ad items whose brand has no help URL. A non-ad item stays
    // clickable even with no URL, and an ad item with a URL stays clickable.
    if (null != logging?.adLog && (null == data.brandInfo?.helpUrl)) {
        // The listener is cleared as well as disabled, so one set by an earlier bind of this same
        // view does not survive.
        ClickHookDispatcher.setOnClickListener(this, null)
        setClickable(false)
        setEnabled(false)
    } else {
        setClickable(true)
        setEnabled(true)
        ClickHookDispatcher.setOnClickListener(this) {
            onBrandLinkClicked(
                viewTagBindingTimeModuleHelper,
                data,
                it
            )
        }
    }
}

internal fun BrandLinkView.bindBrandLinkUnit(
    data: ProductUnitDisplayItemVO,
    viewTagBindingTimeModuleHelper: ProductUnitScopedModuleHelper?
) {
    // This is the same rule as bindBrandLink, but the URL comes from displayItem.brandShop, and
    // the logging chain is read without null checks.
    if (null != data.displayItem.logging.adLog &&
        (null == data.displayItem.brandShop?.helpUrl)
    ) {
        ClickHookDispatcher.setOnClickListener(this, null)
        setClickable(false)
        setEnabled(false)
    } else {
        setClickable(true)
        setEnabled(true)
        ClickHookDispatcher.setOnClickListener(this) {
            onBrandLinkUnitClicked(viewTagBindingTimeModuleHelper, data, it)
        }
    }
}

private fun onBrandLinkUnitClicked(
    bindingTimeBinder: ProductUnitScopedModuleHelper?,
    vo: ProductUnitDisplayItemVO,
    it: View
) {
    // The brand-shop action fires whether or not a help URL exists. It is skipped if the helper or
    // store is null, or if the entity is not a ProductVitaminEntity.
    if (bindingTimeBinder != null) {
        val bindingTimeModuleHandler = bindingTimeBinder.store
        if (bindingTimeModuleHandler != null) {
            val productEntity = bindingTimeBinder.entity
            if (productEntity is ProductVitaminEntity)
                bindingTimeModuleHandler.productActionHandler?.value?.clickBrandShopInfo(productEntity)
        }
    }
    val brandInfo = vo.displayItem.brandShop
    if (brandInfo != null && StringUtil.isNotEmpty(brandInfo.helpUrl)) {
        val logging = brandInfo.logging
        if (logging != null && bindingTimeBinder != null) {
            val bindingTimeModuleHandler = bindingTimeBinder.store
            if (bindingTimeModuleHandler != null) {
                // The wish-list handler may be null here, and it is passed on unchanged.
                val wishListHandler = bindingTimeModuleHandler.wishListHandler?.value
                ViewEventLogHelper.logClickAction(
                    wishListHandler,
                    it,
                    logging
                )
            }
        }
    }
}

private fun onBrandLinkClicked(
    viewTagBindingTimeModuleHelper: ProductUnitScopedModuleHelper?,
    data: DisplayItemVO,
    it: View
) {
    if (viewTagBindingTimeModuleHelper != null) {
        val bindingTimeModuleHandler = viewTagBindingTimeModuleHelper.store
        if (bindingTimeModuleHandler != null) {
            val productEntity = viewTagBindingTimeModuleHelper.entity
            if (productEntity is ProductVitaminEntity)
                bindingTimeModuleHandler.productActionHandler?.value?.clickBrandShopInfo(productEntity)
        }
    }
    val brandInfo = data.brandInfo
    // A blank URL ("") counts as absent here, although bindBrandLink checks only for null. So an
    // ad item with an empty URL is clickable, but its click is not logged.
    if (brandInfo != null && !brandInfo.helpUrl.isNullOrEmpty()) {
        val logging = brandInfo.logging
        if (logging != null && viewTagBindingTimeModuleHelper != null) {
            val bindingTimeModuleHandler = viewTagBindingTimeModuleHelper.store
            if (bindingTimeModuleHandler != null) {
                val wishListHandler = bindingTimeModuleHandler.wishListHandler?.value
                ViewEventLogHelper.logClickAction(wishListHandler, it, logging)
            }
        }
    }
}
