/*
 * Keeps a quick add-to-cart view in step with a cart-state stream. A supplied provider is invoked
 * to get a Flowable, and each emitted Result is passed to the subclass's updateView. Attaching to
 * the window subscribes again through the stored provider, and detaching stops the subscription.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.JvmOverloads

abstract class BaseQuickAddToCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    abstract fun updateView(data: ListAddToCartVO?, isEnabled: Boolean = true, fadeAnimate: Boolean = false)
    private var cartSubscription: Disposable? = null
    /**
     * Kept so that onAttachedToWindow can call the provider again for a fresh stream after a
     * detach has disposed the old one.
     */
    private var flowableProvider: (() -> Flowable<Result<ListAddToCartVO>>?)? = null

    fun setFlowableProvider(provider: (() -> Flowable<Result<ListAddToCartVO>>?)?) {
        observeCartStateAndUpdateView(provider)
    }

    private fun observeCartStateAndUpdateView(provider: (() -> Flowable<Result<ListAddToCartVO>>?)?) {
        // Disposing first leaves at most one live subscription. A null provider or a null Flowable
        // just clears it, leaving cartSubscription null.
        cartSubscription?.dispose()
        cartSubscription = provider?.invoke()?.subscribe(
            {
                // A failed Result arrives here as null through getOrNull, so updateView
                // implementations must accept null data.
                updateView(it.getOrNull())
            },
            { }
        )
        flowableProvider = provider
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setFlowableProvider(flowableProvider)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cartSubscription?.dispose()
    }
}
