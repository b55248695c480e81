/*
 * Shows a promotion banner that slides up into place and later fades out and is removed from
 * layout. setData asks the exposure presenter whether the banner may be shown, then calls show(),
 * sets margins according to the view type, and renders the content into the flexbox with close and
 * view-product listeners. show() and hide() share the showing/hiding flags, the posted runnables
 * and the animators, and each one cancels whatever the other has pending or running. setAutoHide
 * and the countdown timer item both end in hide().
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.BusinessCountDownTimerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.databinding.CartViewPromotionBannerBinding
import com.telvilia.mobile.domain.cart.dto.vo.CartPromotionBannerVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartPromotionBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read in setData, so it must be injected before data is bound; reading an uninjected lateinit
     * property throws.
     */
    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    /**
     * True from show() until the slide-in ends; hide() checks it to cancel a pending or running
     * slide-in.
     */
    private var showing: Boolean = false
    /**
     * True from hide() until the fade-out ends; show() checks it to cancel a pending or running
     * fade-out.
     */
    private var hiding: Boolean = false
    private var hideAnimator: Animator? = null
    private var showAnimator: Animator? = null
    /**
     * Each runnable is kept so removeCallbacks can drop it if it was posted but has not run yet.
     */
    private var showRunnable: Runnable? = null
    private var hideRunnable: Runnable? = null
    /**
     * May be null; setData then falls back to the default extension service provider.
     */
    private val rdsConfig: CartRdsConfig? by inject()
    /**
     * Inflating with this as the parent places the banner layout inside this FrameLayout.
     */
    private val binding: CartViewPromotionBannerBinding = CartViewPromotionBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        isClickable = true
        isFocusable = true
    }

    /**
     * Cancels any show first, then posts a 500 ms fade to alpha 0 unless a fade is already in
     * progress, so repeated calls start only one fade.
     */
    private fun hide() {
        if (showing) {
            if (showAnimator != null) {
                // Cancelling an ObjectAnimator also fires onAnimationEnd, which sets showing to
                // false as well.
                showAnimator!!.cancel()
            }
            removeCallbacks(showRunnable)
            showing = false
        }
        if (!hiding) {
            hiding = true
            hideRunnable = Runnable {
                hideAnimator = ObjectAnimator.ofFloat(this@CartPromotionBannerView, "alpha", 1f, 0f)
                        .apply {
                            interpolator = PathInterpolatorCompat.create(0.7f, 0f, 0.84f, 0f)
                            duration = 500
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    setGone(this@CartPromotionBannerView)
                                    // Alpha is restored after the view is gone because show()
                                    // animates only translationY and would otherwise leave the
                                    // banner transparent.
                                    alpha = 1f
                                    hiding = false
                                }
                            })
                            start()
                        }
            }
            post(hideRunnable)
        }
    }

    /**
     * Mirror of hide(): cancels any fade, then posts a 260 ms slide-in unless one is already
     * running.
     */
    private fun show() {
        if (hiding) {
            if (hideAnimator != null) {
                hideAnimator!!.cancel()
            }
            removeCallbacks(hideRunnable)
            hiding = false
        }
        if (!showing) {
            showing = true
            showRunnable = Runnable {
                translationY = 0f
                // Height is read when the runnable runs. For example, a 120 px tall banner starts
                // 120 px below its resting place and moves to 0. A height of 0 gives no visible
                // movement.
                showAnimator = ObjectAnimator.ofFloat(this@CartPromotionBannerView, "translationY", height.toFloat(), 0f)
                        .apply {
                            interpolator = PathInterpolatorCompat.create(0.1f, 1.3f, 0.45f, 1f)
                            duration = 260
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animation: Animator) {
                                    // Visibility is set only when the animation starts, so a
                                    // slide-in cancelled before it runs never makes the view
                                    // visible.
                                    setVisible(this@CartPromotionBannerView)
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    showing = false
                                }
                            })
                            start()
                        }
            }
            post(showRunnable)
        }
    }

    /**
     * With false the banner is gone at once. With true, hide() runs 1000 ms later, but only if the
     * activity behind the context is still alive.
     */
    fun setAutoHide(autoHide: Boolean = false) {
        if (!autoHide) {
            setGone(this)
        } else {
            postDelayed({
                if (ActivityUtil.isContextActivityAlive(context)) {
                    hide()
                }
            }, HIDE_DELAY_DEFAULT_MILLIS)
        }
    }

    /**
     * A null VO makes the banner gone, because of the trailing elvis operator.
     */
    fun setData(cartPromotionBannerVO: CartPromotionBannerVO?) {
        cartPromotionBannerVO?.let { vo ->
            if (!exposurePresenter.recordImpression(vo.exposureStrategy)) {
                // When the exposure strategy rejects the impression, the banner is gone and no
                // animation or content is set up.
                setGone(this)
                return
            }
            // The slide-in is only posted here, so the applyDataModel call below fills the content
            // before the animation runs.
            show()
            // Closing records a visit against the same exposure strategy and then fades the banner
            // out.
            val closeButtonOnClickListener = com.telvilia.mobile.rds.extension.OnClickListener { _, _ ->
                exposurePresenter.recordVisit(vo.exposureStrategy)
                hide()
                true
            }
            // This only sends click logs for the content and returns false, unlike the close
            // listener.
            val viewProductButtonOnClickListener = com.telvilia.mobile.rds.extension.OnClickListener { _, _ ->
                ComponentLogFacade.sendClickLogsForObject(vo.content?.logging)
                false
            }
            // "TYPE_SOLD_OUT_SOON" uses 30 dp side margins and a 12 dp bottom margin, while other
            // types use 16 dp sides and 8 dp bottom. The width, layer and background changes are
            // the same in both branches.
            if (vo.viewType == "TYPE_SOLD_OUT_SOON") {
                WidgetUtil.setMargins(binding.shadowLayout, dpToPixels(PADDING_LEFT_RIGHT_30, context), 0, dpToPixels(PADDING_LEFT_RIGHT_30, context), dpToPixels(PADDING_BOTTOM_12, context))
                val lp = binding.shadowLayout.layoutParams
                if (lp != null) {
                    lp.width = LayoutParams.WRAP_CONTENT
                    binding.shadowLayout.layoutParams = lp
                }
                val flexLp = binding.flexbox.layoutParams
                if (flexLp != null) {
                    flexLp.width = LayoutParams.WRAP_CONTENT
                    binding.flexbox.layoutParams = flexLp
                }
                binding.shadowLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                binding.shadowLayout.background = null
            } else {
                WidgetUtil.setMargins(binding.shadowLayout, dpToPixels(PADDING_LEFT, context), 0, dpToPixels(PADDING_RIGHT, context), dpToPixels(PADDING_BOTTOM, context))
                val lp = binding.shadowLayout.layoutParams
                if (lp != null) {
                    lp.width = LayoutParams.WRAP_CONTENT
                    binding.shadowLayout.layoutParams = lp
                }
                val flexLp = binding.flexbox.layoutParams
                if (flexLp != null) {
                    flexLp.width = LayoutParams.WRAP_CONTENT
                    binding.flexbox.layoutParams = flexLp
                }
                binding.shadowLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                binding.shadowLayout.background = null
            }
            // The cart id is attached to the content logging before rendering, so logs sent from
            // the rendered items carry it.
            addCartIdFromAny(vo.content?.logging)
            binding.flexbox.applyDataModel(
                vo.content,
                listeners = mapOf<String, Any>(
                    CLOSE_BUTTON to closeButtonOnClickListener,
                    VIEW_PRODUCT_BUTTON to viewProductButtonOnClickListener
                ),
                itemCustomizer = ::onFlexBoxItemCreated,
                serviceProvider = rdsConfig?.extensionServiceProvider ?: RdsExtensionServiceProvider.getDefault(),
                wrapContentWidth = true
            )
        } ?: setGone(this)
    }

    /**
     * Called for each item the flexbox creates. A countdown timer item hides the banner when it
     * ends, and a close button item whose ImageVO has logging gets the cart id added.
     */
    private fun onFlexBoxItemCreated(key: String, flexBoxVO: DynamicViewItemVO<*>?, view: View?) {
        if (key == DISCOUNT_COUNTDOWN_TIMER && view is BusinessCountDownTimerView) {
            view.setOnTimerEnd { hide() }
        }

        if (key == CLOSE_BUTTON) {
            val closeButtonVO = flexBoxVO?.data as? ImageVO
            if (closeButtonVO?.logging != null) {
                addCartIdFromAny(closeButtonVO.logging)
            }
        }
    }

    /**
     * The three string keys must match the item keys in the content for the listeners and the
     * customizer to take effect; the padding values are in dp.
     */
    companion object {
        const val DISCOUNT_COUNTDOWN_TIMER = "discountCountDownTimer"
        const val CLOSE_BUTTON = "closeButton"
        const val VIEW_PRODUCT_BUTTON = "viewProductButton"
        const val PADDING_LEFT_RIGHT_30 = 30
        const val PADDING_BOTTOM_12 = 12
        const val PADDING_BOTTOM = 8
        const val PADDING_LEFT = 16
        const val PADDING_RIGHT = 16
        const val HIDE_DELAY_DEFAULT_MILLIS: Long = 1000
    }
}
