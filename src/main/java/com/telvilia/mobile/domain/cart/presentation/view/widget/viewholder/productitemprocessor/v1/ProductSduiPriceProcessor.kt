/*
 * Renders the server-driven price block of a cart product row into `sduiPricingUnit`. `onPrepare`
 * finds the hosting activity, picks the most current cart item and passes its `sduiPrice` to
 * `bindWidget`, together with a service provider that is built lazily once per processor. That
 * provider sends log exceptions to Crashlytics. When the benefit-popup A/B test is on, it also
 * routes `OpenCartBenefitPopupActionVO` to `showBenefitPopup`, which opens a dialog, and hands
 * every other action to the global handler. Missing activities and render exceptions are reported
 * only when a Crashlytics wrapper was supplied.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.cart.OpenCartBenefitPopupActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartBenefitPopupView
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsLogService

internal class ProductSduiPriceProcessor(
    cartProductVHData: CartProductVHData,
    private val crashlyticsWrapper: CrashlyticsWrapper?
) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {

    /**
     * [OpenCartBenefitPopupActionVO] 는 [showBenefitPopup] 로 직접 dialog 를 띄우고,
     * 그 외 action 은 전역 `RDS_SERVICE_ACTION_HANDLE` 서비스에 위임한다.
     */
    private val actionHandlerService = object : ActionHandleService {
        override fun handleAction(context: Context?, actionVO: ActionVO) {
            if (actionVO is OpenCartBenefitPopupActionVO) {
                showBenefitPopup(context, actionVO)
            } else {
                RdsExtensionServiceProvider.get().get<ActionHandleService>(RDS_SERVICE_ACTION_HANDLE).handleAction(context, actionVO)
            }
        }
    }

    /**
     * Returns silently if the action has no data or there is no context. The cart id is added to
     * the logging data before the click logs are sent, so the logs carry it. If `createViewDialog`
     * returns null, for example when no activity is found, nothing is shown, but the click logs
     * have already gone out. The dialog is handed to the view before it is shown.
     */
    private fun showBenefitPopup(context: Context?, vo: OpenCartBenefitPopupActionVO) {
        val data = vo.data ?: return
        if (context == null) return
        addCartIdFromSharedPref(data.logging)
        ComponentLogFacade.sendClickLogs(data.logging)
        val view = CartBenefitPopupView.createPopupView(context, data)
        val dialog = CommonDialog.createViewDialog(ActivityUtil.findActivity(context), view)
        if (dialog != null) {
            view.setDialogClose(dialog)
            TouchHookDispatcher.showDialog(dialog)
        }
    }

    /**
     * Without a Crashlytics wrapper this stays null, so `bindWidget` gets no custom services and
     * benefit-popup actions are not intercepted even when the A/B test is on. The A/B flag is read
     * once, on first access, and later flag changes do not affect this instance.
     */
    private val rdsServiceProvider: RdsCustomExtensionServiceProvider? by lazy {
        if (crashlyticsWrapper == null) null
        else RdsCustomExtensionServiceProvider().apply {
            putService(RDS_SERVICE_LOGGER, object : RdsLogService {
                override fun log(tag: String, message: String) { L.debug(tag, message) }
                override fun logException(tag: String, exception: Exception) {
                    // Wraps the exception with a `[CartSduiPrice][tag]` prefix and keeps the
                    // original exception as the cause.
                    crashlyticsWrapper.logException(RuntimeException("[CartSduiPrice][$tag] ${exception.message}", exception))
                }
            })
            // A/B test on 일때만 CartBenefitPopup action 가로채기.
            if (CartABTestMap.isSduiPriceBenefitPopupEnabled()) {
                putService(RDS_SERVICE_ACTION_HANDLE, actionHandlerService)
            }
        }
    }

    override fun onPrepare() {
        val activity = ActivityUtil.findActivity(productVHData.payload.root.context)
        if (activity == null) {
            if (crashlyticsWrapper != null) {
                // Context -> baseContext 체인의 클래스 이름을 이어 붙인다.
                val sb = StringBuilder()
                // Walks the wrapper chain until a context is not a `ContextWrapper` or its
                // `baseContext` is null. A three-level chain produces `A->B->C`, with the arrow
                // placed only between names.
                var c: Context? = productVHData.payload.root.context
                while (c != null) {
                    sb.append(c.javaClass.simpleName)
                    c = (c as? ContextWrapper)?.baseContext
                    if (c != null) sb.append("->")
                }
                val contextChain = sb.toString()
                crashlyticsWrapper.logException(
                    RuntimeException("[CartSduiPrice] activity null: vendorItemId=${productVHData.cartItem.vendorItemId} contextChain=$contextChain")
                )
            }
            return
        }

        // Prefers the bundle entry from the partial list, then the vendor-item entry, then the
        // bound item. Log messages still use the bound item's `vendorItemId`.
        val cartBundleItemOnPartialList = productVHData.repository.getCartBundleItemOnPartialList(productVHData.cartItem.bundleId)

        val cartItem: CartProductItem = cartBundleItemOnPartialList ?: productVHData.repository.getCartItemOnPartialList(productVHData.cartItem.vendorItemId) ?: productVHData.cartItem

        val sduiPrice = cartItem.sduiPrice
        // With no price data the unit is hidden and no binding happens.
        if (sduiPrice == null) {
            productVHData.payload.sduiPricingUnit.visibility = View.GONE
            return
        }
        // Catching `Throwable` keeps rendering errors from leaving `onPrepare`; when the wrapper
        // is null they are dropped without a trace.
        try {
            productVHData.payload.sduiPricingUnit.bindWidget(activity, sduiPrice, rdsServiceProvider)
        } catch (e: Throwable) {
            crashlyticsWrapper?.logException(
                RuntimeException("[CartSduiPrice] render exception: vendorItemId=${productVHData.cartItem.vendorItemId}", e)
            )
        }
    }
}
