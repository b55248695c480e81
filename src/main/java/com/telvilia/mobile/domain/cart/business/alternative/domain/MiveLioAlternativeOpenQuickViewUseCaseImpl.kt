/*
 * Opens a quick view for a tapped cart product as a one-shot Rx result. Work starts only if three
 * checks pass: the request controller grants a slot, the fast-click guard is not set, and the
 * entity is a CartInterstitialProductEntity. It then builds landing parameters from the display
 * item and asks the quick view interactor for product detail. The interactor's callback settles
 * the Single and releases the request controller. Click logs are sent as soon as the request is
 * issued, without waiting for the callback.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.alternative.data.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel
import com.telvilia.mobile.domain.cart.business.interstitial.util.CartReminderRequestController
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractor
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class MiveLioAlternativeOpenQuickViewUseCaseImpl(
        private val repository: MiveLioAlternativeRepository,
        private val requestController: CartReminderRequestController,
        private val fastClick: CartReminderViewModel.QuickViewFastClick,
        private val quickViewInteractor: QuickViewInteractor): MiveLioAlternativeOpenQuickViewUseCase {
    /**
     * Single.create defers the work, so nothing runs until subscription, and each new subscriber
     * repeats the checks and the request.
     */
    override fun invoke(entity: CommonListEntity?) =
            Single.create<MiveLioAlternativeOpenQuickViewUseCase.Result> { emitter ->
                emitQuickView(entity, emitter)
            }

    private fun emitQuickView(entity: CommonListEntity?, emitter: SingleEmitter<MiveLioAlternativeOpenQuickViewUseCase.Result>) {
        // tryAcquire runs first, so the controller is claimed even when a later check fails.
        if (requestController.tryAcquire() && !fastClick.isFastClick && entity is CartInterstitialProductEntity) {
            val item = CartInterstitialDisplayItem.obtain(entity)
            // An item with no quick view data ends the call with an error, and return leaves the
            // method before any request or logging.
            val quickViewVO = item.quickView ?: return emitter.onError(Throwable(MiveLioAlternativeOpenQuickViewUseCase.ERROR_NO_BUTTON_INFO))
            val landingParam = QuickViewLandingParam.create()
                    .setSearchId(item.searchId)
                    .setVendorItemId(item.vendorItemId.toString())
                    .setItemId(item.itemId.toString())
                    .setSourceType(item.sourceType).let {
                        // The safe-call chain gives a null trCid when the quick view, button,
                        // logging or contribution is absent.
                        it.setTrCid(item.quickView?.button?.logging?.contribution?.trCid)
                                .setUseNewApiConvention(true)
                    }
            quickViewInteractor.requestQuickView(quickViewVO.url, landingParam.nonBlankEntries, object: QuickViewInteractor.Callback {
                override fun onRequestQuickViewError() {
                    // A failed request becomes a Fail value, not an Rx error, so subscribers
                    // handle it in their success path.
                    emitter.onSuccess(MiveLioAlternativeOpenQuickViewUseCase.Result.Fail)
                    requestController.release()
                }

                override fun onRequestQuickViewSuccess(productDetail: ProductDetail) {
                    emitter.onSuccess(MiveLioAlternativeOpenQuickViewUseCase.Result.Success(productDetail, landingParam))
                    requestController.release()
                    fastClick.release()
                }
            })
            // If the button is absent, a null logging object is passed.
            ComponentLogFacade.sendClickLogs(quickViewVO.button?.logging)
        } else {
            emitter.onError(Throwable(MiveLioAlternativeOpenQuickViewUseCase.ERROR_NOT_READY_OR_DATA_TYPE))
        }
    }

}
