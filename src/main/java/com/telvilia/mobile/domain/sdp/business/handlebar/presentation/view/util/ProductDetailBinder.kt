/*
 * Connects a HandleBarViewModel to the ProductDetailSharedViewModel of the hosting activity. On
 * bind, the shared store's metadata is copied into the use case provider. From then on, each
 * bottom-button option the view model emits gets the product's final price and the sign-up event
 * from the shared model.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.sdp.business.handlebar.domain.HandlebarUseCaseProvider
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewmodels.HandleBarViewModel
import com.telvilia.mobile.domain.sdp.dto.BaseItemDTO
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.util.BottomButtonExtension

class ProductDetailBinder(
    private val fragment: Fragment,
    private val provider: HandlebarUseCaseProvider
) : ViewModelBinder {

    /**
     * The shared model is lazy, so the activity is only needed on first access. requireActivity
     * throws if the fragment is not attached by then. Because the model is scoped to the activity,
     * every fragment in it gets the same instance.
     */
    private val sharedModelLazy = lazy {
        ViewModelProvider(fragment.requireActivity()).get(ProductDetailSharedViewModel::class.java)
    }

    val sharedViewModel: ProductDetailSharedViewModel
        get() = sharedModelLazy.value

    /**
     * Items that are not BottomButtonItemDTO are ignored. The price passed on is null when the
     * product has no item detail.
     */
    private fun applyBottomButton(it: BaseItemDTO) {
        (it as? BottomButtonItemDTO)?.let { dto ->
            BottomButtonExtension.applyPriceToBottomButtons(dto, sharedViewModel.dataStore.productDetail().itemDetail?.i18nFinalPrice)
        }
        (it as? BottomButtonItemDTO)?.let { dto ->
            BottomButtonExtension.updateWowSignUpEvent(dto, sharedViewModel)
        }
    }

    override fun onBindViewModel(viewModel: HandleBarViewModel) {
        // Null metadata is replaced with an empty value. The metadata is copied only once per
        // bind, so later changes in the store are not pushed.
        provider.update.updateMetaData(sharedViewModel.dataStore.metaData().orEmpty())

        // The observer is bound to the fragment itself, not to its view lifecycle.
        viewModel.optionsLive.observe(fragment) { applyBottomButton(it) }
    }

    override fun sharedModel() = sharedViewModel
}
