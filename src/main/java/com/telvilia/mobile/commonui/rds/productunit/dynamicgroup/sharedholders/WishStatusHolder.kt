/*
 * Binds a product's wish (saved-item) state into a WishStatusLayoutContainer and installs its
 * click listener. At bind time it reads the saved and clicked state from WishDataStore using the
 * item's ids. On click, handleWishClick forwards the toggle to the scoped cart handler. For large
 * units it also logs a click whose action field reflects the bind-time state.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import android.view.View
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.module.WishDataStore
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.item.WishStatusLayout

interface WishStatusHolder {

    fun DisplayItemVO.updateWishStatus(
        isLarge: Boolean,
        wishDataStore: WishDataStore,
        wishStatusContainer: WishStatusLayoutContainer,
        bindingTimeBinder: ProductUnitScopedModuleHelper?
    ) {
        val wishId = idOrEmpty
        val itemId = itemIdOrEmpty
        val vendorItemId = vendorItemIdOrEmpty
        // Small units are never shown as wished, because isLarge is part of the condition.
        val wishable = wishDataStore.isSavedWishData(
            wishId,
            itemId,
            vendorItemId
        ) &&
                isLarge
        // This is queried on every bind and passed as the second flag to setWishData.
        val wishClickStatus = wishDataStore.spendClickedWishItem(wishId, itemId, vendorItemId)
        wishStatusContainer.setWishData(wishable, wishClickStatus)

        // The listener captures the bind-time wishable value, so logging uses that value rather
        // than the layout's live state.
        wishStatusContainer.setWishStatusClickListener(View.OnClickListener {
            handleWishClick(bindingTimeBinder, isLarge, this@updateWishStatus, wishable, it)
        })
    }

    // 첫 번째 클릭 스키마의 action 값을 찜 추가/해제 여부로 바꾼다
    private fun applyWishActionToLogging(vo: LoggingVO?, isWished: Boolean): LoggingVO? {
        // Only the first click schema is touched, and only if it already has an "action" key. The
        // map is changed in place and the same vo is returned.
        vo?.loggingBypass?.clickSchemas?.getOrNull(0)?.run {
            if (mandatory.containsKey("action")) {
                mandatory["action"] = if (isWished) "add" else "remove"
            }
        }
        return vo
    }

    private fun handleWishClick(
        bindingTimeBinder: ProductUnitScopedModuleHelper?,
        isLarge: Boolean,
        vo: DisplayItemVO,
        wishable: Boolean,
        it: View
    ) {
        if (bindingTimeBinder != null) {
            val bindingTimeModuleHandler = bindingTimeBinder.store
            if (bindingTimeModuleHandler != null) {
                val productEntity = bindingTimeBinder.entity
                // The cart handler gets the opposite of the layout's current isWished(), so a
                // wished layout sends false.
                if (productEntity is ProductVitaminEntity && it is WishStatusLayout)
                    bindingTimeModuleHandler.cartHandler?.value?.clickWish(productEntity, !it.isWished())
            }
        }

        // The logged action comes from bind-time wishable: false gives "add" and true gives
        // "remove".
        if (isLarge) {
            val logging = vo.wish?.logging
            if (logging != null && bindingTimeBinder != null) {
                val bindingTimeModuleHandler = bindingTimeBinder.store
                if (bindingTimeModuleHandler != null) {
                    val productEntity = bindingTimeBinder.entity
                    val wishListHandler = bindingTimeModuleHandler.wishListHandler?.value
                    // cloned refers to the same LoggingVO as vo.wish.logging, already modified.
                    val cloned = applyWishActionToLogging(logging, !wishable)
                    ViewEventLogHelper.logClickAction(
                        wishListHandler,
                        it,
                        cloned,
                        productEntity
                    )
                }
            }
        }
    }
}
