/*
 * Confirms a restock for an id. Dagger supplies the context, use case and result UI handler, and
 * the factory caller supplies the nullable shared view model. invoke passes the id to a
 * RestockTool built from all four.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation

import android.content.Context
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.tool.RestockTool
import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCase
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.RestockResultUiHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class Restock @AssistedInject constructor(
    private val context: Context,
    private val restockUseCase: ConfirmRestockUseCase,
    private val restockResultUiHandler: RestockResultUiHandler,
    @Assisted private val productDetailSharedViewModel: ProductDetailSharedViewModel?
) : IRestock {
    @AssistedFactory
    interface Factory {
        fun create(productDetailSharedViewModel: ProductDetailSharedViewModel?): Restock
    }

    /**
     * Built on the first invoke, not in the constructor, and then reused for every later invoke on
     * this instance.
     */
    private val restockTool by lazy {
        RestockTool(
            context,
            restockUseCase,
            restockResultUiHandler,
            productDetailSharedViewModel
        )
    }

    override fun invoke(restockId: String){
        restockTool.confirmRestock(restockId)
    }
}
