/*
 * Handles an option change caused by a cart event by passing the URL and body to a tool that
 * performs the change. The assisted factory takes two optional callbacks, one for completion and
 * one reporting success or failure, along with the view model. They are handed to the tool when it
 * is lazily built on the first invoke.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation

import android.content.Context
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.tool.ChangeOptionInCartTool
import com.telvilia.mobile.domain.sdp.domain.ChangeOptionInCartUseCase
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * 장바구니 이벤트로 인한 옵션 변경 Operation 을 담당하는 유닛
 */
class ChangeOptionInCart @AssistedInject constructor(
    private val context: Context,
    private val changeOptionInCartUseCase: ChangeOptionInCartUseCase,
    @Assisted private val productDetailSharedViewModel: ProductDetailSharedViewModel?,
    @Assisted private val onCompleted: (() -> Unit)?,
    @Assisted private val onResult: ((success: Boolean) -> Unit)?
) : IChangeOptionInCart {
    /**
     * All three factory arguments may be null, so a caller that needs no notification can pass
     * null for either callback.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            productDetailSharedViewModel: ProductDetailSharedViewModel?,
            onCompleted: (() -> Unit)?,
            onResult: ((success: Boolean) -> Unit)?
        ): ChangeOptionInCart
    }

    private val toolLazy = lazy { createOptionChangeTool(this) }
    private val tool by toolLazy

    private fun createOptionChangeTool(
        cart: ChangeOptionInCart
    ): ChangeOptionInCartTool {
        return cart.run {
            ChangeOptionInCartTool(
                context,
                changeOptionInCartUseCase,
                productDetailSharedViewModel,
                onCompleted,
                onResult
                )
        }
    }

    /**
     * Each call reuses the same tool, so the callbacks given at creation apply to every change
     * made through this instance.
     */
    override fun invoke(url: String, body: Map<String, Any?>?) {
        tool.changeOptionByUrl(url, body)
    }
}
