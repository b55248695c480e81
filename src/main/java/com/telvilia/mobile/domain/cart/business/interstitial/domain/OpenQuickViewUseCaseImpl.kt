/*
 * Turns a tap on a cart interstitial product into a quick-view request. It passes only when no
 * fast click is flagged, the request controller can be acquired and the entity is a product
 * entity. It then builds landing parameters from the display item and the repository's list model,
 * and asks the quick-view interactor for the product. The result is Success, with the product
 * detail wrapped in an Event, or Fail. The controller is acquired before the request and released
 * in both interactor callbacks. The click log is sent as soon as the request is issued.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.applyCouponLogging
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.attachExtraAttributes
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel
import com.telvilia.mobile.domain.cart.business.interstitial.util.CartReminderRequestController
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractor
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.foundation.arch.Event

import io.reactivex.rxjava3.core.Single

class OpenQuickViewUseCaseImpl(
    private val repository: CartReminderRepository,
    private val requestController: CartReminderRequestController,
    private val fastClick: CartReminderViewModel.QuickViewFastClick,
    private val quickViewInteractor: QuickViewInteractor
) : OpenQuickViewUseCase {

    override fun invoke(entity: CommonListEntity): Single<OpenQuickViewUseCase.Result> {
        return Single.create { emitter ->
            if (!fastClick.isFastClick && requestController.tryAcquire() && entity is CartInterstitialProductEntity) {
                val item = CartInterstitialDisplayItem.obtain(entity)
                val quickView = item.quickView

                if (quickView == null) {
                    // Missing quick-view data is signalled through onError rather than
                    // Result.Fail, so subscribers must handle both paths.
                    emitter.onError(Throwable("miss button info"))
                    return@create
                }

                val searchParam = QuickViewLandingParam.create()
                    .setSearchId(item.searchId)
                    .setVendorItemId(item.vendorItemId.toString())
                    .setItemId(item.itemId.toString())
                    .setSourceType(item.sourceType)
                    .setTrCid(item.quickView?.button?.logging?.contribution?.trCid)
                    .setPvId(repository.listModel.pvId)
                    .setUseNewApiConvention(true)

                // The request is asynchronous; the Single stays pending until one of the callbacks
                // below fires.
                quickViewInteractor.requestQuickView(quickView.url, searchParam.nonBlankEntries,
                    object : QuickViewInteractor.Callback {
                        override fun onRequestQuickViewError() {
                            // A failed request still completes normally, with Fail, and frees the
                            // controller so a later tap can acquire it again.
                            emitter.onSuccess(OpenQuickViewUseCase.Result.Fail)
                            requestController.release()
                        }

                        override fun onRequestQuickViewSuccess(productDetail: ProductDetail) {
                            emitter.onSuccess(OpenQuickViewUseCase.Result.Success(Event(productDetail)))
                            requestController.release()
                            // Only a successful open marks the click for the fast-click guard
                            // checked at the top.
                            fastClick.markClicked()
                        }
                    }
                )
                // The log is sent without waiting for the request outcome, and the index is fixed
                // at 0.
                logCouponClick(quickView.button?.logging, entity, 0)
            } else {
                emitter.onError(Throwable("request is not ready or data type is wrong"))
            }
        }
    }

    /**
     * Chooses the log form. When coupon tip lists are enabled and the parent has one, the parent's
     * local summary is attached as extra attributes. Otherwise the parent's single coupon tip is
     * applied together with the entity and index.
     */
    private fun logCouponClick(logging: LoggingVO?, entity: CartInterstitialProductEntity, index: Int) {
        if (repository.listModel.isCouponTipListEnabled && entity.parent?.couponTipList != null) {
            val summary = entity.parent?.toLocalEntity()?.summary
            // If logging is null, the safe call yields null and that null is what gets passed to
            // sendClickLogs.
            ComponentLogFacade.sendClickLogs(logging?.attachExtraAttributes(summary, false))
        } else {
            ComponentLogFacade.sendClickLogs(
                logging?.applyCouponLogging(entity.parent?.couponTip, false, entity, index)
            )
        }
    }
}
