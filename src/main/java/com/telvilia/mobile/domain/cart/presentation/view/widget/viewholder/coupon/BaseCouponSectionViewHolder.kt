/*
 * Shared base for coupon section view holders. It keeps the action listener and loading flag
 * passed in when a repository is attached, and it draws the loading cover over a coupon list. It
 * also strips a fold or unfold click schema out of logging data. onAttachRepository must run
 * before bindLoadingCover, because the cover is inflated and shown only while loadingEnabled is
 * true. Subclasses can read both fields but cannot reassign them.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewStub
import android.widget.ImageView

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartViewCouponCoverBinding
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

abstract class BaseCouponSectionViewHolder<SECTION : CartSection>(itemView: View) :
    CartSectionViewHolder<SECTION>(itemView) {

    /**
     * Null until the first bind with loading enabled, when it is inflated from the ViewStub; a
     * ViewStub inflates only once, so later binds reuse this binding.
     */
    private var couponCoverBinding: CartViewCouponCoverBinding? = null
    protected var loadingEnabled = false
        private set
    protected var actionListener: CartActionListener? = null
        private set

    override fun onAttachRepository(
        cartPageModel: ICartListAdapterRepository,
        actionListener: CartActionListener?,
        loadingEnabled: Boolean
    ) {
        this.actionListener = actionListener
        this.loadingEnabled = loadingEnabled
    }

    protected fun bindLoadingCover(loadingView: ViewStub, section: CouponSectionV2, itemIndex: Int) {
        // With loading off, a cover that was inflated earlier is hidden; if it was never inflated
        // there is nothing to hide.
        if (!loadingEnabled) {
            couponCoverBinding?.let {
                it.cartCouponLoadingBigDown.setGone()
                it.cartCouponLoadingBigUp.setGone()
                it.cartCouponLoadingBigEmpty.setGone()
            }
            return
        }

        var couponLoadingAnimation: ImageView? = null

        if (couponCoverBinding == null) {
            couponCoverBinding = CartViewCouponCoverBinding.bind(loadingView.inflate())
            couponCoverBinding?.let {
                it.cartCouponLoadingBigDown.setGone()
                it.cartCouponLoadingBigUp.setGone()
                it.cartCouponLoadingBigEmpty.setGone()
            }
        }

        // Only the middle item gets the animated cover, and the other items get the empty cover.
        // An even count uses index (n-1)/2 with the down variant, so 4 items pick index 1; an odd
        // count uses n/2 with the up variant, so 5 items pick index 2.
        val numberOfItems = section.getNumberOfItems()
        if (numberOfItems % 2 == 0) { // 짝수
            if (itemIndex == ((numberOfItems - 1) / 2)) {
                couponCoverBinding?.let {
                    it.cartCouponLoadingBigDown?.setVisible()
                    couponLoadingAnimation = it.cartCouponLoadingBigDownImg
                }
            } else {
                couponCoverBinding?.let {
                    it.cartCouponLoadingBigEmpty?.setVisible()
                }
            }
        } else { // 홀수
            if (itemIndex == numberOfItems / 2) {
                couponCoverBinding?.let {
                    it.cartCouponLoadingBigUp?.setVisible()
                    couponLoadingAnimation = it.cartCouponLoadingBigUpImg
                }
            } else {
                couponCoverBinding?.let {
                    it.cartCouponLoadingBigEmpty?.setVisible()
                }
            }
        }

        // The frame animation starts only when this item was chosen as the middle one, and the
        // image's drawable is cast to AnimationDrawable.
        couponLoadingAnimation?.let {
            val loadingAnimation = it.drawable as AnimationDrawable
            loadingAnimation.start()
        }
    }

    /**
     * Returns the logging data after removing the first click schema whose mandatory action is
     * "unfold" when expand is true, or "fold" when it is false. Returns null when the schemas give
     * no LoggingVO or it has no click schemas.
     */
    fun removeToggleSchema(expand: Boolean, schemas: Any?): LoggingVO? {
        val loggingVO = ComponentLogFacade.asLoggingVO(schemas)
        val action = if (expand) "unfold" else "fold"

        val clickSchemas = loggingVO?.loggingBypass?.clickSchemas ?: return null
        val iterator = clickSchemas.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (element.mandatory.get("action") == action) {
                iterator.remove()
                break
            }
        }

        return loggingVO
    }
}
