/*
 * Shows the current live-room product in a card that slides a newly bound product up from below
 * when the product changes, plus an optional product count label. Two RoomProductItemView holders
 * swap roles. updateProduct binds the new product into whichever holder is not in front, and
 * animateSwap moves both holders. The shared animator listener then makes the incoming holder the
 * front once its slide ends. RoomProductSwitchController is told of each product that becomes
 * current, together with the one it replaced.
 */
package com.telvilia.mobile.domain.livestream.liveroom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomProductSwitchBinding
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.rds.parts.util.setVisible

class RoomProductItemSwitchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the switch layout with this view as parent. It is first read during construction,
     * because the productHolderFront initializer reads binding.
     */
    val binding: ViewRoomProductSwitchBinding by LazyViewBindingProperty {
        ViewRoomProductSwitchBinding.inflate(LayoutInflater.from(it.context), it)
    }

    var data: ProductPage? = null
        private set

    /**
     * Holds which holder is visible in front. It starts as the layout's productHolderFront and is
     * reassigned only by bindCurrentProduct.
     */
    private var productHolderFront = binding.productHolderFront
    /**
     * Always the holder that is not in front, so the two names swap whenever productHolderFront is
     * reassigned.
     */
    private val productHolderBack get() = if (productHolderFront == binding.productHolderFront) binding.productHolderBack else binding.productHolderFront

    /**
     * Attached only to the incoming holder's animation. At start, productHolderBack is still the
     * incoming holder, so it is made visible; at end, the incoming holder becomes front and the
     * old front becomes back.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            productHolderBack.setVisible()
        }

        override fun onAnimationEnd(animation: Animator) {
            // 전환이 끝나면 뒤쪽 뷰가 앞쪽 뷰가 된다
            bindCurrentProduct(productHolderBack, productHolderFront)
        }
    }

    val switchController: RoomProductSwitchController by lazy {
        RoomProductSwitchController(Handler(Looper.getMainLooper()), this)
    }

    init {
        // 기본 숨김
        visibility = View.GONE
    }

    /**
     * Records the new front holder and reports its product to the controller, with the back
     * holder's product as the previous one. Nothing is reported when the front holder has no data.
     */
    private fun bindCurrentProduct(productHolderFront: RoomProductItemView, productHolderBack: RoomProductItemView?) {
        this.productHolderFront = productHolderFront
        productHolderFront.data?.let { switchController.onProductChanged(it, productHolderBack?.data) }
    }

    /**
     * currentView is the incoming holder and otherView the outgoing one. Example: otherView height
     * 100 and bottom 200 give tranY 100 + 100 = 200, so the incoming holder starts 200px down and
     * slides to 0 while the outgoing one slides from 0 to -200 over 600 ms.
     */
    private fun animateSwap(currentView: View, otherView: View) {
        val tranY = (otherView.measuredHeight + otherView.bottom / 2).toFloat()

        currentView.translationY = tranY
        otherView.translationY = 0f

        currentView.animate().apply {
            this.duration = 600
            // The listener is cleared before cancel, so cancelling a running swap does not fire
            // onAnimationEnd and reassign the front holder mid-transition. It is reattached
            // afterwards for this run.
            this.setListener(null)
            this.cancel()
            this.translationY(0f)
            this.setListener(animatorListener)
            this.start()
        }

        otherView.animate().apply {
            this.duration = 600
            this.setListener(null)
            this.cancel()
            this.translationY(-tranY)
            this.start()
        }
    }

    /**
     * Counts of zero or below pass an empty string to setTextOrHide instead of a formatted number.
     */
    fun setProductCount(count: Int) {
        val text = if (count > 0) {
            val formatString = getLocalizedString(R.string.live_product_count_format)
            String.format(formatString, count)
        } else ""
        binding.tvProductCount.setTextOrHide(text)
    }

    fun getCurrentProduct() = productHolderFront.data

    /**
     * Before any swap this is the back holder's data, which stays null until a swap binds it.
     */
    fun getPreviousProduct() = productHolderBack.data

    /**
     * @return 다른 Product로 전환되었거나 기존 데이터가 없을 경우 true, 그 외 false
     */
    fun updateProduct(product: Product): Boolean {
        // A slide happens only when a product is already shown, the new one differs both by
        // equality and by vendorItemId, and the front holder has been measured. Otherwise the
        // front holder is rebound in place, so the same vendorItemId with a changed price updates
        // without a slide.
        val prevProduct = getCurrentProduct()
        // 이전 Product와 현재 Product가 다를 경우
        val isRefresh = prevProduct != null && prevProduct != product && prevProduct.vendorItemId != product.vendorItemId
                && productHolderFront.measuredHeight != 0

        if (!isRefresh) {
            productHolderFront.bindProduct(product)
            // Only the first product reaches the controller on this path and sets the card
            // background; later in-place rebinds don't notify it.
            if (prevProduct == null) {
                switchController.onProductChanged(product, null)
                binding.switchContainer.setBackgroundResource(R.drawable.shape_8_radius_white_bg)
            }
        } else {
            // The new product goes into the hidden holder; the controller is notified only when
            // the slide ends, through animatorListener.
            val currentView = productHolderFront
            val otherView = productHolderBack
            otherView.bindProduct(product)
            animateSwap(otherView, currentView)
        }

        return isRefresh || prevProduct == null
    }

    /**
     * Both holders get the same listener because either one may be in front.
     */
    fun setChildClickListener(listener: OnClickListener?) {
        ClickHookDispatcher.setOnClickListener(binding.tvProductCount, listener)
        ClickHookDispatcher.setOnClickListener(binding.productHolderFront, listener)
        ClickHookDispatcher.setOnClickListener(binding.productHolderBack, listener)
    }
}
