/*
 * Shows a card-style nudge with an icon, styled text and either an arrow or a close button, and
 * fades it in and out. setData fills the children from a CartToolTipVO and sets the fade duration
 * and the closable mode. fadeIn and fadeOut each start a lazily built FadeAnimation on the card's
 * own alpha. The hidden flag is set by hideImmediately and cleared by showImmediately, and it
 * blocks both fades. Detaching from the window cancels any fade that is running.
 */
package com.telvilia.mobile.domain.cart.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartToolTipVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class CartSignupNudgeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // The layout has to be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.cart_inc_signup_nudge, this)
    }

    /**
     * Runs one alpha animation on a view through its ViewPropertyAnimator and tracks whether it is
     * under way, so start is ignored while running and cancel does nothing when idle. The start
     * and end callbacks let the owner switch visibility around the fade.
     */
    class FadeAnimation(
            val view: View,
            val onAnimationStart: (View) -> Unit,
            val onAnimationEnd: (View) -> Unit,
            private val duration: Long,
            private val targetAlpha: Float) {

        /**
         * Set true only from the animator's start callback and false from its end callback, so it
         * follows the listener rather than the moment start() was called.
         */
        private var running = false
        private var animator : ViewPropertyAnimator? = null

        fun cancel() {
            if (running) {
                animator?.cancel()
            }
        }

        fun start() {
            if (!running) {
                animator = view.animate()
                    .alpha(targetAlpha)
                    .setDuration(duration)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // The owner's callback runs before running is cleared, so a start() issued
                        // from inside it is still ignored.
                        this@FadeAnimation.onAnimationEnd(view)
                        running = false
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        running = true
                        this@FadeAnimation.onAnimationStart(view)
                        super.onAnimationStart(animation)
                    }
                })
            }
        }
    }

    /**
     * Built on first use, so it keeps the fadingDuration of that moment; setData must run before
     * the first fadeIn for the metadata duration to apply. Fades to full opacity and makes the
     * card visible as soon as it starts.
     */
    private val fadeInAnimation by lazy {
        FadeAnimation(
                this,
                { view -> view.visibility = View.VISIBLE },
                { /* Not Used */ },
                fadingDuration,
                1F
        )
    }

    /**
     * Makes the card visible at the start so the fade to 0 alpha can be seen even from GONE, then
     * removes it from layout with GONE once the fade ends. Its duration is fixed on first use,
     * like the fade-in.
     */
    private val fadeOutAnimation by lazy {
        FadeAnimation(
                this,
                { view -> view.visibility = View.VISIBLE },
                { view -> view.visibility = View.GONE },
                fadingDuration,
                0F
        )
    }

    private val iconView: ImageView = findViewById(R.id.cart_nudge_icon)
    private val descriptionView : TextView = findViewById(R.id.cart_nudge_text)

    private val arrowView : ImageView = findViewById(R.id.cart_nudge_arrow)
    private val closeView : ImageView = findViewById(R.id.cart_nudge_close)

    /**
     * Milliseconds; 1000 unless setData supplies metadata.fadingDuration.
     */
    private var fadingDuration : Long = 1000L

    /**
     * While true, fadeIn and fadeOut do nothing; only showImmediately clears it.
     */
    private var hidden : Boolean = false

    fun fadeIn() {
        if (!hidden) {
            fadeInAnimation.start()
        }
    }

    fun fadeOut() {
        if (!hidden) {
            fadeOutAnimation.start()
        }
    }

    /**
     * Jumps straight to the faded-out state without animating and locks out later fades until
     * showImmediately.
     */
    fun hideImmediately() {
        alpha = 0F
        visibility = View.GONE
        hidden = true
    }

    fun showImmediately() {
        alpha = 1F
        visibility = View.VISIBLE
        hidden = false
    }

    /**
     * Stops any fade still running before the view leaves the window; reading the lazy properties
     * here builds them if they were never used.
     */
    override fun onDetachedFromWindow() {
        fadeInAnimation.cancel()
        fadeOutAnimation.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Exactly one of the arrow and the close button is visible: closable shows the close button,
     * otherwise the arrow.
     */
    fun setClosable(closable : Boolean) {
        when {
            !closable -> {
                arrowView.visibility = View.VISIBLE
                closeView.visibility = View.GONE
            }
            closable -> {
                arrowView.visibility = View.GONE
                closeView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null tooltip leaves the current content unchanged. A missing image keeps the old icon,
     * while missing metadata resets the duration to 1000 ms and closable to false, which shows the
     * arrow.
     */
    fun setData(cartToolTipVO : CartToolTipVO?) {
        if (cartToolTipVO == null) {
            return
        }

        cartToolTipVO.image?.let { setIcon(it) }
        setDescriptions(cartToolTipVO.descriptions)
        fadingDuration = cartToolTipVO.metadata?.fadingDuration ?: 1000L
        setClosable(cartToolTipVO.metadata?.closable ?: false)
        setCardBackgroundColor(WidgetUtil.parseColor(cartToolTipVO.metadata?.tintColor, 0))

    }

    /**
     * If the attributes yield no spannable string, the previous text is kept.
     */
    fun setDescriptions(textAttributes : List<TextAttributeVO>?) {
        SpannedUtil.createSpannableString(textAttributes)?.let {
            descriptionView.text = it
        }
    }

    /**
     * Width and height are treated as dp and converted to pixels for the resize, which happens
     * only when both are positive; a 0 in either loads the image at its natural size. The
     * downloaded bitmap, possibly null, is set on the icon when the listener fires.
     */
    fun setIcon(image: ImageVO) {
        ImageLoader.getInstance().load(image.url).let {
            (if (image.width > 0 && image.height > 0) {
                it.resize(Dp.toPx(this, image.width), Dp.toPx(this, image.height))
            } else {
                it
            }).downloadBitmap(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    iconView.setImageBitmap(bitmap)
                }
            })
        }
    }

    /**
     * The listener goes on the close button only, which is visible only after setClosable(true).
     */
    fun setOnClickListenerForClose(listener: OnClickListener) {
        closeView.setOnClickListener(listener)
    }
}
