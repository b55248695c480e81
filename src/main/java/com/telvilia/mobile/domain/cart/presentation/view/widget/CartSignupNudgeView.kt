/*
 * Shows a cart signup nudge card built from a CartToolTipVO: an icon, description text, arrow
 * text, and either an arrow icon or a close button. It can also swap its content for an animated
 * loading image. setData fills the views and also stores fadeDuration, closability and the card
 * background. startFadeIn and startFadeOut run lazily built FadeAnimation objects that read
 * fadeDuration only when first used, so setData must run before the first fade for a custom
 * duration to take effect. The hidden flag, set by hide() and cleared by show(), makes both fade
 * calls do nothing while it is set.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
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
import com.telvilia.mobile.rds.extension.bindTextViewDefaults
import com.telvilia.mobile.rds.parts.util.setGone

class CartSignupNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in source order, so this inflate must stay
     * above the findViewById fields; moving it below them would make those lookups return null
     * into non-null properties and crash.
     */
    init {
        View.inflate(context, R.layout.cart_inc_signup_nudge, this)
    }

    private val container: ConstraintLayout = findViewById(R.id.cart_nudge_container)
    private val icon: ImageView = findViewById(R.id.cart_nudge_icon)
    private val descriptionText = findViewById<TextView>(R.id.cart_nudge_text)
    private val arrowText: TextView = findViewById(R.id.cart_nudge_arrow_text)
    private val arrowIconView: ImageView = findViewById(R.id.cart_nudge_arrow)
    private val closeButton: ImageView = findViewById(R.id.cart_nudge_close)
    private val loadingView: ImageView = findViewById(R.id.loading_progress)
    private val infoClickArea: View = findViewById(R.id.cart_nudge_info_click_area)
    private val arrowClickArea: View = findViewById(R.id.cart_nudge_arrow_click_area)

    /**
     * Built on first access, which freezes the current fadeDuration into the animation; later
     * setData calls do not change the duration of an animation that already exists.
     */
    private val fadeInAnimation: FadeAnimation by lazy { createFadeInAnimation(this) }
    private val fadeOutAnimation: FadeAnimation by lazy { createFadeOutAnimation(this) }
    private var hidden: Boolean = false
    /**
     * Milliseconds; setData resets it to 1000 whenever the metadata carries no fadingDuration.
     */
    private var fadeDuration: Long = 1000

    companion object {
        // Semi-transparent dark grey (ARGB 0x66333333) used when no arrow tint is given
        private const val DEFAULT_ARROW_TINT_COLOR = 0x66333333

        /**
         * Fade-in makes the view visible as it starts and leaves it visible at the end.
         */
        private fun createFadeInAnimation(view: CartSignupNudgeView): FadeAnimation =
            FadeAnimation(
                view = view,
                onAnimationStart = ::showOnFadeStart,
                onAnimationEnd = ::ignoreFadeEnd,
                duration = view.fadeDuration,
                targetAlpha = 1F
            )

        private fun showOnFadeStart(view: View) {
            view.visibility = View.VISIBLE
        }

        private fun ignoreFadeEnd(@Suppress("UNUSED_PARAMETER") view: View) = Unit

        /**
         * Fade-out keeps the view visible while alpha falls to 0, then sets it GONE once the
         * animation ends.
         */
        private fun createFadeOutAnimation(view: CartSignupNudgeView): FadeAnimation =
            FadeAnimation(
                view = view,
                onAnimationStart = ::showOnFadeOutStart,
                onAnimationEnd = ::hideOnFadeOutEnd,
                duration = view.fadeDuration,
                targetAlpha = 0F
            )

        private fun showOnFadeOutStart(view: View) {
            view.visibility = View.VISIBLE
        }

        private fun hideOnFadeOutEnd(view: View) {
            view.visibility = View.GONE
        }
    }

    /**
     * This runs after the fields above are assigned, so arrowIconView exists when the default tint
     * is applied.
     */
    init {
        setArrowTintColor(DEFAULT_ARROW_TINT_COLOR)
    }

    fun startFadeIn() {
        // FadeAnimation also ignores the call while its own animation is running.
        if (!hidden) fadeInAnimation.startAnimation()
    }

    fun startFadeOut() {
        if (!hidden) fadeOutAnimation.startAnimation()
    }

    override fun onDetachedFromWindow() {
        fadeInAnimation.cancelAnimation()
        fadeOutAnimation.cancelAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Takes effect at once with no animation, and blocks both fades until show() is called.
     */
    fun hide() {
        alpha = 0F
        visibility = View.GONE
        hidden = true
    }

    /**
     * The order of steps matters here: loading state and visibility are settled first, then the
     * content is filled. For the description, descriptions takes priority over mainText, and the
     * text view is hidden only when both are null.
     */
    fun setData(cartToolTipVO: CartToolTipVO) {
        if (CartABTest.isWowSignupNudgeEnhancementFallback()) {
            stopLoading()
        }
        if(CartABTest.isWowSignupNudgeEnhancement()) {
            show()
        }
        setIcon(cartToolTipVO.image)

        when {
            cartToolTipVO.descriptions != null -> setDescriptions(cartToolTipVO.descriptions)
            cartToolTipVO.mainText != null -> setMainText(cartToolTipVO.mainText)
            else -> descriptionText.setGone()
        }
        setArrowText(cartToolTipVO.arrowText)

        // With an arrowIcon, the tint is applied after that image loads; without one,
        // arrowTintColor is parsed with DEFAULT_ARROW_TINT_COLOR passed as the fallback.
        cartToolTipVO.arrowIcon?.let {
            setArrowIcon(it)
        } ?: setArrowTintColor(
            WidgetUtil.parseColorOrDefault(
                cartToolTipVO.arrowTintColor,
                DEFAULT_ARROW_TINT_COLOR
            )
        )

        cartToolTipVO.metadata?.fadingDuration?.let {
            fadeDuration = it
        } ?: run {
            fadeDuration = 1000
        }
        // A missing metadata or closable value counts as not closable, which shows the arrow and
        // hides the close button.
        setClosable(cartToolTipVO.metadata?.closable ?: false)
        setCardBackgroundColor(WidgetUtil.parseColor(cartToolTipVO.metadata?.tintColor))
    }

    fun setDescriptions(descriptions: List<TextAttributeVO>?) {
        descriptionText.text = SpannedUtil.buildSpannableList(context, descriptions)
    }

    fun setMainText(textVO: RdsTextViewVO?) {
        descriptionText.bindTextViewDefaults(textVO)
    }

    /**
     * The return exits setIcon itself, because apply is inline. A size is requested only when both
     * dimensions are positive; for example, width 40 with height 0 loads the image without a size.
     */
    fun setIcon(vo: ImageVO?) {
        icon.apply {
            if (vo == null) {
                visibility = View.GONE
                return
            } else {
                ImageLoader.newRequester()
                    .load(vo.url)
                    .let { requester ->
                        if (vo.width > 0 && vo.height > 0) {
                            requester.size(
                                Dp.viewToPixels(this, vo.width),
                                Dp.viewToPixels(this, vo.height)
                            )
                        } else {
                            requester
                        }
                    }
                    .into(this)
            }
        }
    }

    fun setArrowText(text: List<TextAttributeVO>?) {
        arrowText.text = SpannedUtil.buildSpannableList(context, text)
    }

    /**
     * A null or non-positive dimension falls back to 18 before conversion, so width 0 becomes 18
     * and width 24 stays 24. The params are assigned back so the new size is applied.
     */
    fun setArrowIcon(image: ImageVO) {
        arrowIconView.layoutParams?.let { params ->
            params.width = Dp.viewToPixels(this, image.width?.takeIf { it > 0 } ?: 18)
            params.height = Dp.viewToPixels(this, image.height?.takeIf { it > 0 } ?: 18)
            arrowIconView.layoutParams = params
        }

        // The tint is set in the load callback, once the image has been put into arrowIconView;
        // both callback arguments are unused.
        ImageLoader.requesterFromContext(context)
            .load(image.url)
            .into(arrowIconView) { isFirstResource, dataSource ->
                setArrowTintColor(
                    WidgetUtil.parseColorOrDefault(image.tintColor, DEFAULT_ARROW_TINT_COLOR)
                )
            }
    }

    fun setArrowTintColor(@ColorInt color: Int) {
        arrowIconView.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * The arrow icon and the close button are never visible together.
     */
    fun setClosable(isClosable: Boolean) {
        when (isClosable) {
            false -> {
                arrowIconView.visibility = View.VISIBLE
                closeButton.visibility = View.GONE
            }
            true -> {
                arrowIconView.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
        }
    }

    fun setOnClickListenerForClose(listener: View.OnClickListener) {
        ClickHookDispatcher.setOnClickListener(closeButton, listener)
    }

    /**
     * With a wowDiscountBottomSheet, the info and arrow areas each get their own listener and the
     * card itself gets none. Otherwise both areas are made non-clickable so they don't take taps,
     * and the whole card forwards taps to the arrow listener.
     */
    fun setClickHandlers(
        cartToolTipVO: CartToolTipVO,
        info: View.OnClickListener,
        arrow: View.OnClickListener
    ) {
        cartToolTipVO.wowDiscountBottomSheet?.let {
            ClickHookDispatcher.setOnClickListener(infoClickArea, info)
            ClickHookDispatcher.setOnClickListener(arrowClickArea, arrow)
            ClickHookDispatcher.setOnClickListener(this, null)
        } ?: run {
            infoClickArea.isClickable = false
            arrowClickArea.isClickable = false
            ClickHookDispatcher.setOnClickListener(this, arrow)
        }
    }

    fun startLoading() {
        // INVISIBLE rather than GONE keeps the content's space in the layout, so the card doesn't
        // shrink while loading.
        container.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
        (loadingView.drawable as AnimationDrawable).start()
    }

    fun stopLoading() {
        loadingView.visibility = View.INVISIBLE
        container.visibility = View.VISIBLE
    }

    fun show() {
        alpha = 1F
        visibility = View.VISIBLE
        hidden = false
    }

    /**
     * Wraps one ViewPropertyAnimator alpha animation. isRunning becomes true when the animator
     * reports its start and false when it reports its end, so start and cancel calls made outside
     * that window are ignored.
     */
    class FadeAnimation(
        val view: View,
        val onAnimationStart: (View) -> Unit,
        val onAnimationEnd: (View) -> Unit,
        private val duration: Long,
        private val targetAlpha: Float
    ) {
        private var isRunning: Boolean = false
        private var animator: ViewPropertyAnimator? = null

        fun cancelAnimation() {
            if (isRunning) animator?.cancel()
        }

        fun startAnimation() {
            if (!isRunning) {
                // The ViewPropertyAnimator starts by itself, without a start() call.
                animator = view.animate()
                    .alpha(targetAlpha)
                    .setDuration(duration)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The end hook runs before isRunning is cleared, so while that hook
                            // runs this animation still counts as running.
                            onAnimationEnd(view)
                            isRunning = false
                        }

                        override fun onAnimationStart(animation: Animator) {
                            isRunning = true
                            onAnimationStart(view)
                            super.onAnimationStart(animation)
                        }
                    })
            }
        }
    }
}
