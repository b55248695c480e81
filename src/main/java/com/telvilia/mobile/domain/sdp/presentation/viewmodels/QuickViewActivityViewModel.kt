/*
 * Requests quick view data for a product and exposes the outcome as events. requestQuickView maps
 * the button type string to a BottomButtonType and stores the built landing parameters. It then
 * subscribes to QuickViewUseCase, bound to the view model's lifecycle. A Success result posts its
 * productDetail to resultLiveData. Any other result, and any stream error, goes to errorLiveData
 * through clearValue.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.domain.sdp.domain.QuickViewUseCase
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class QuickViewActivityViewModel @Inject constructor(
    private val quickViewUseCase: QuickViewUseCase
) : AutoDisposeViewModel() {
    private val _resultLiveData: SingleLiveEvent<Any> = SingleLiveEvent()
    val resultLiveData: LiveData<Any> get() = _resultLiveData
    private val _errorLiveData: SingleLiveEvent<Any> = SingleLiveEvent()

    /**
     * Assigned only inside requestQuickView, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var landingParam: QuickViewLandingParam
    val errorLiveData: LiveData<Any> get() = _errorLiveData
    fun requestQuickView(
        productId: String?,
        buttonType: String?,
        sourceType: String?,
        itemId: String?,
        vendorItemId: String?,
        layoutScenario: String?
    ) {
        val param = QuickViewLandingParam.create()
        // Compares the raw string with each enum's value, so null or any unmatched string falls
        // back to DEFAULT.
        val bottomButtonType =
            when (buttonType) {
                QuickViewLandingParam.BottomButtonType.HIDE.value -> QuickViewLandingParam.BottomButtonType.HIDE
                QuickViewLandingParam.BottomButtonType.SINGLE_ADD_PRODUCT_BUTTON.value -> QuickViewLandingParam.BottomButtonType.SINGLE_ADD_PRODUCT_BUTTON
                QuickViewLandingParam.BottomButtonType.WITH_DIRECT_PURCHASE_BUTTON.value -> QuickViewLandingParam.BottomButtonType.WITH_DIRECT_PURCHASE_BUTTON
                else -> QuickViewLandingParam.BottomButtonType.DEFAULT
            }
        param.apply {
            this.bottomButtonType = bottomButtonType
            this.sourceType = sourceType
            this.itemId = itemId
            this.vendorItemId = vendorItemId
            this.layoutScenario = layoutScenario
        }
        this.landingParam = param

        // AutoDispose disposes the subscription when the lifecycle scope ends, so a result
        // arriving after that is not delivered.
        quickViewUseCase.invoke(productId = productId, param = landingParam)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({
                    result ->
                if (result is QuickViewUseCase.Result.Success) {
                    _resultLiveData.value = result.productDetail
                } else {
                    _errorLiveData.clearValue()
                }
            }, {
                _errorLiveData.clearValue()
            })
    }
}
