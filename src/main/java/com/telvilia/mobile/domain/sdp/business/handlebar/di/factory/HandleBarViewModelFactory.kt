/*
 * Builds HandleBarViewModel for a ViewModelProvider and passes in the use cases, crash reporter
 * and optional status provider it was given. It then sets up the new model according to
 * initParam.config. When isSdp is true it attaches a ProductDetailBinder built from the fragment
 * and the model's own use cases. Otherwise it starts login-state observation. A request for any
 * other class throws.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.di.factory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.business.handlebar.domain.HandlebarUseCaseProvider
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarInitParam
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.ProductDetailBinder
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewmodels.HandleBarViewModel
import com.telvilia.mobile.domain.sdp.business.handlebar.util.isSdp
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase

class HandleBarViewModelFactory
(
    private val productDetailUseCase: GetProductDetailUseCase,
    private var initParam: HandleBarInitParam,
    private var useCaseProvider: HandlebarUseCaseProvider,
    private var fragment: Fragment,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val statusProvider: StatusProvider?
) : ViewModelProvider.Factory {
    
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype of HandleBarViewModel is requested, so
        // that request gets a HandleBarViewModel as well.
        if (modelClass.isAssignableFrom(HandleBarViewModel::class.java)) {
            return HandleBarViewModel(useCaseProvider, productDetailUseCase, crashlyticsWrapper, statusProvider = statusProvider).also {
                // Only one of the two setups runs. The binder is built inside also because it
                // needs getUseCases from the model that was just created.
                if (initParam.config.isSdp()) {
                    it.setBinder(
                        ProductDetailBinder(
                            fragment, it.getUseCases()
                        )
                    )
                } else {
                    it.observeLoginState()
                }
            } as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
