/*
 * Opens a quick view for a one-touch purchase item. It builds landing parameters from the item's
 * display data and hands them to the quick view interactor. The interactor's callback is bridged
 * into a Single, so each subscription sends one request. Both callback outcomes and the
 * missing-item case call onSuccess, so failures arrive as OpenQuickViewResult.Fail values rather
 * than as an error signal.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOpenQuickViewVO
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractor
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail

import io.reactivex.rxjava3.core.Single

class OpenQuickViewUseCaseImpl(
    private val quickViewInteractor : QuickViewInteractor
) : OpenQuickViewUseCase {

    override fun invoke(params: OneTouchPurchaseOpenQuickViewVO): Single<OpenQuickViewResult> {
        return Single.create { emitter ->
            params.run {
                // Without a display item there is nothing to show in the quick view
                entity?.displayItemVO?.run {
                    // hideButton picks between no bottom button and a single add-product button in
                    // the quick view.
                    val bottomButtonType = if(hideButton){
                        QuickViewLandingParam.BottomButtonType.HIDE
                    } else{
                        QuickViewLandingParam.BottomButtonType.SINGLE_ADD_PRODUCT_BUTTON
                    }

                    // The trCid argument is null whenever quickView or any nested button, logging
                    // or contribution link is absent. The call chain ends in nonBlankEntries, so
                    // the interactor gets that value rather than the builder itself.
                    val quickOptionViewParam = QuickViewLandingParam.create()
                        .setSearchId(searchId)
                        .setVendorItemId(vendorItemId)
                        .setItemId(itemId)
                        .setSourceType(sourceType)
                        .setTrCid(quickView?.button?.logging?.contribution?.trCid)
                        .setPvId(pvId)
                        .setUseNewApiConvention(true)
                        .setBottomButtonType(bottomButtonType)
                        .nonBlankEntries

                    quickViewInteractor.requestQuickView(
                        quickView?.url,
                        quickOptionViewParam,
                        object : QuickViewInteractor.Callback {
                            override fun onRequestQuickViewSuccess(productDetail: ProductDetail) {
                                emitter.onSuccess(
                                    OpenQuickViewResult.Success(productDetail)
                                )
                            }

                            // An interactor error is emitted as a Fail value rather than through
                            // onError, so subscribers need no error handler for this case.
                            override fun onRequestQuickViewError() {
                                emitter.onSuccess(
                                    OpenQuickViewResult.Fail
                                )
                            }
                        })
                } ?: emitter.onSuccess(OpenQuickViewResult.Fail)
            }
        }
    }
}
