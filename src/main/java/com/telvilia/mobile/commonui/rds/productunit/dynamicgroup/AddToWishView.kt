/*
 * Shows a wish image whose selected state follows a stream of wish results from a provider
 * function. Setting a provider disposes the previous subscription, subscribes to the new stream
 * and keeps the provider so that attaching to a window subscribes again, while detaching disposes.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupWishBinding
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

class AddToWishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LogSupportedGroup by LogSupportedGroupImpl() {

    private val binding =
        ProductUnitGroupWishBinding.inflate(LayoutInflater.from(context), this)

    private var wishStateProvider: (() -> Flowable<Result<WishDynamicViewVO>>?)? = null
    var disposable: Disposable? = null

    fun setWishStateProvider(provider: (() -> Flowable<Result<WishDynamicViewVO>>?)?) {
        observeWishState(provider)
    }

    private fun observeWishState(provider: (() -> Flowable<Result<WishDynamicViewVO>>?)?) {
        // Disposing first keeps one subscription at a time driving the image.
        disposable?.dispose()
        // errors from the wish state stream are ignored
        disposable = provider?.invoke()?.subscribe(
            { result -> updateWishState(result.getOrNull()) },
            { }
        )
        wishStateProvider = provider
    }

    fun updateWishState(vo: WishDynamicViewVO?) {
        // A failed Result reaches here as null through getOrNull and leaves the image as it was.
        vo?.let {
            binding.wishImage.isSelected = it.favorite
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the subscription that detaching disposed; a null provider leaves disposable
        // null.
        setWishStateProvider(wishStateProvider)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The provider is kept, so a later attach restores observation.
        disposable?.dispose()
    }
}
