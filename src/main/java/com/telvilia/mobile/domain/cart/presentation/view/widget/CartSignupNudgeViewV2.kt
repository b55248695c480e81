/*
 * Renders a card nudge from a CartToolTipVO. setData fills the leading icon, a description taken
 * from rich text or an RDS text model, the arrow text and icon with its tint, the fade duration,
 * whether a close button replaces the arrow, and the card background. Two A/B flags decide whether
 * setData also reveals the content over a loading indicator and makes the card visible at full
 * opacity. Fade-in and fade-out helpers are built lazily from the current fadingDuration. They
 * track whether their animator is running through a listener, and both are cancelled when the view
 * leaves the window.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartABTest
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.parts.util.setGone

class CartSignupNudgeViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private val contentLayout: ConstraintLayout
    private val iconView: ImageView
    private val descriptionView: TextView
    private val arrowTextView: TextView
    private val arrowView: ImageView
    private val closeView: ImageView
    private val loadingView: ImageView
    private val infoClickArea: View
    private val arrowClickArea: View
    /**
     * Built on first access, so the duration is whatever fadingDuration holds at that moment;
     * later setData calls do not change an animation that already exists.
     */
    private val fadeInAnimation: FadeAnimation by lazy { createFadeInAnimation(this) }
    private val fadeOutAnimation: FadeAnimation by lazy { createFadeOutAnimation(this) }
    private var fadingDuration = 1000L
    /**
     * Cleared whenever show() makes the card visible again.
     */
    private var fadeClosed = false

    init {
        // Inflates the layout into this card first so that the findViewById calls below can
        // resolve the child views.
        inflate(context, R.layout.cart_inc_signup_nudge_v2, this)
        contentLayout = findViewById(R.id.cart_nudge_container)
        iconView = findViewById(R.id.cart_nudge_icon)
        descriptionView = findViewById(R.id.cart_nudge_text)
        arrowTextView = findViewById(R.id.cart_nudge_arrow_text)
        arrowView = findViewById(R.id.cart_nudge_arrow)
        closeView = findViewById(R.id.cart_nudge_close)
        loadingView = findViewById(R.id.signup_nudge_loading_progress)
        infoClickArea = findViewById(R.id.cart_nudge_info_click_area)
        arrowClickArea = findViewById(R.id.cart_nudge_arrow_click_area)
        // Gives the arrow a tint before any data arrives; setData replaces it.
        setArrowTintColor(DEFAULT_ARROW_TINT_COLOR)
    }

    override fun onDetachedFromWindow() {
        // Reading the lazy animations here creates them if they were never used, and each one
        // cancels only when its listener has marked it as running.
        fadeInAnimation.cancelAnimation()
        fadeOutAnimation.cancelAnimation()
        super.onDetachedFromWindow()
    }

    fun setArrowIcon(image: ImageVO) {
        val layoutParams = arrowView.layoutParams
        layoutParams?.run {
            // Zero or negative sizes fall back to 18 dp, so an image of width 0 and height 24
            // becomes 18 x 24 dp before conversion to pixels.
            width = Dp.dpToPixels(this@CartSignupNudgeViewV2, image.width.takeIf { it > 0 } ?: 18)
            height = Dp.dpToPixels(this@CartSignupNudgeViewV2, image.height.takeIf { it > 0 } ?: 18)
            // Reassigning the params is what makes the view pick up the new size.
            arrowView.layoutParams = this
        }
        ImageLoader.requesterFromContext(context)
            .load(image.url)
            .into(arrowView) {
                    // The tint is applied in the load callback, after the image is set, with the
                    // default tint as the fallback for the VO's tintColor.
                    _, _ ->
                setArrowTintColor(WidgetUtil.parseColorOrDefault(image.tintColor, DEFAULT_ARROW_TINT_COLOR))
            }
    }

    fun setArrowText(list: List<TextAttributeVO>?) {
        arrowTextView.text = SpannedUtil.buildSpannableList(context, list)
    }

    fun setArrowTintColor(@ColorInt color: Int) {
        arrowView.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * The arrow and the close icon are mutually exclusive: closable shows only the close icon,
     * otherwise only the arrow is shown.
     */
    fun setClosable(closable: Boolean) {
        if (!closable) {
            arrowView.visibility = View.VISIBLE
            closeView.visibility = View.GONE
        } else {
            arrowView.visibility = View.GONE
            closeView.visibility = View.VISIBLE
        }
    }

    fun setData(cartToolTipVO: CartToolTipVO) {
        // The two A/B checks are independent, so both can apply on the same call.
        if (CartABTest.isWowSignupNudgeEnhancementFallback())
            showContentHideLoading()
        if (CartABTest.isWowSignupNudgeEnhancement())
            show()
        setIcon(cartToolTipVO.image)
        // Descriptions take priority over the RDS main text, and with neither of them the text
        // view is removed from layout.
        if (cartToolTipVO.descriptions != null) {
            setDescriptions(cartToolTipVO.descriptions)
        } else if (cartToolTipVO.mainText != null) {
            setMainText(cartToolTipVO.mainText)
        } else {
            descriptionView.setGone()
        }

        setArrowText(cartToolTipVO.arrowText)
        // With an arrow icon, the tint comes from that icon's VO once it has loaded;
        // arrowTintColor is used only when there is no icon.
        cartToolTipVO.arrowIcon?.
        let {
            setArrowIcon(it)
        }
            ?: setArrowTintColor(WidgetUtil.parseColorOrDefault(cartToolTipVO.arrowTintColor, DEFAULT_ARROW_TINT_COLOR))
        // Missing metadata gives a 1000 ms fade and a non-closable nudge that shows the arrow.
        fadingDuration = cartToolTipVO.metadata?.fadingDuration ?: DEFAULT_FADING_DURATION
        setClosable(cartToolTipVO.metadata?.closable ?: DEFAULT_CLOSABLE)

        setCardBackgroundColor(WidgetUtil.parseColor(cartToolTipVO.metadata?.tintColor))
    }

    fun setDescriptions(list: List<TextAttributeVO>?) {
        descriptionView.text = SpannedUtil.buildSpannableList(context, list)
    }

    fun setIcon(vo: ImageVO?) {
        if (vo == null) {
            // A null image hides the icon and skips loading.
            iconView.visibility = View.GONE
            return
        }
        ImageLoader.newRequester()
            .load(vo.url)
            .let { requester ->
                if (vo.width > 0 && vo.height > 0) {
                    // An explicit pixel size is requested only when both dimensions are positive;
                    // otherwise the requester is used unchanged.
                    requester.size(Dp.dpToPixels(iconView, vo.width), Dp.dpToPixels(iconView, vo.height))
                } else
                    requester
            }
            .into(iconView)
    }

    fun setMainText(vo: RdsTextViewVO?) {
        descriptionView.bindTextView(vo)
    }

    fun setOnClickListenerForClose(listener: OnClickListener) {
        ClickHookDispatcher.setOnClickListener(closeView, listener)
    }

    fun show() {
        // Alpha is reset because a fade-out ends at 0, which would otherwise leave a visible but
        // transparent card.
        alpha = 1f
        visibility = View.VISIBLE
        fadeClosed = false
    }

    fun showContentHideLoading() {
        // INVISIBLE keeps the loading indicator's space in the layout while the content shows.
        loadingView.visibility = View.INVISIBLE
        contentLayout.visibility = View.VISIBLE
    }

    companion object {
        private const val DEFAULT_ARROW_TINT_COLOR = 0x66333333
        private const val DEFAULT_CLOSABLE = false
        private const val DEFAULT_FADING_DURATION = 1000L

        private fun createFadeInAnimation(v: CartSignupNudgeViewV2): FadeAnimation {
            // Fade-in targets alpha 1 and only needs to make the view visible at start; its end
            // hook is empty.
            return FadeAnimation(v, { showViewForFadeIn(it) }, { }, v.fadingDuration, 1.0f)
        }

        private fun showViewForFadeIn(view: View) {
            view.visibility = View.VISIBLE
        }

        private fun createFadeOutAnimation(v: CartSignupNudgeViewV2): FadeAnimation {
            // Fade-out targets alpha 0 and removes the view from layout with GONE once it ends.
            return FadeAnimation(v, { showViewForFadeOut(it) }, { hideViewAfterFadeOut(it) }, v.fadingDuration, 0.0f)
        }

        private fun showViewForFadeOut(view: View) {
            view.visibility = View.VISIBLE
        }

        private fun hideViewAfterFadeOut(view: View) {
            view.visibility = View.GONE
        }
    }

    /**
     * Holds one alpha animation's target, duration and start/end hooks. StartListener keeps
     * isRunning, so cancelAnimation does nothing when the animation is idle or when no animator is
     * stored.
     */
    class FadeAnimation(
        val view: View,
        val onAnimationStart: (View) -> Unit,
        val onAnimationEnd: (View) -> Unit,
        private val durationMillis: Long,
        private val targetAlpha: Float
    ) {
        private var isRunning = false
        private var propertyAnimator: ViewPropertyAnimator? = null

        fun cancelAnimation() {
            if (isRunning)
                propertyAnimator?.cancel()
        }


        private class StartListener(private val fadeAnimation: FadeAnimation) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The end hook runs before isRunning is cleared, so cancelAnimation still sees the
                // animation as running during the hook.
                fadeAnimation.onAnimationEnd(fadeAnimation.view)
                fadeAnimation.isRunning = false
            }

            override fun onAnimationStart(animation: Animator) {
                // isRunning is set before the start hook, so a cancel issued from inside the hook
                // reaches the animator.
                fadeAnimation.isRunning = true
                fadeAnimation.onAnimationStart(fadeAnimation.view)
                super.onAnimationStart(animation)
            }
        }
    }
}
