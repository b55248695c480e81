/*
 * Provides a slide-to-confirm control made of a background, a foreground and a thumb. Their
 * colours and label come from styled attributes, or from colour resources when no attributes are
 * given. All touch handling is delegated to a SlideActionTouchEventHelper. The helper is attached
 * to the three views when this view enters a window and detached when it leaves. The public
 * setters only store listeners, the threshold and the completion mode on the helper, so they may
 * be called before or after attachment.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.holderview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewSlideToActionV3Binding

class OneTouchPurchaseOrderActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CheckoutViewSlideToActionV3Binding
    private val touchEventHelper = SlideActionTouchEventHelper()

    /**
     * The label is only written to the TextView when the value actually changes.
     */
    var text: String = ""
        set(value) {
            if(value != field) {
                field = value
                binding.slideToActionText.text = value
            }
        }

    /**
     * Callbacks for the touch helper, which receives them through setOnStateChangeListener.
     */
    interface OnStateChangeListener {
        fun onProgressChanged(progress: Float)
        fun onStateChanged()
        fun onComplete()
    }

    init {
        binding = CheckoutViewSlideToActionV3Binding.inflate(LayoutInflater.from(context), this)

        val backgroundColor = ContextCompat.getColor(context, R.color.slide_to_action_background)
        val foregroundColor = ContextCompat.getColor(context, R.color.slide_to_action_foreground)
        val thumbColor = ContextCompat.getColor(context, R.color.slide_to_action_thumb)
        // Each attribute that is missing falls back to its colour resource. When there are no
        // attrs, the text stays empty.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SlideActionView)
            val bck = a.getColor(R.styleable.SlideActionView_slide_action_background, backgroundColor)
            val fore = a.getColor(R.styleable.SlideActionView_slide_action_foreground, foregroundColor)
            val thumb = a.getColor(R.styleable.SlideActionView_slide_action_thumb_background, thumbColor)

            (binding.slideToActionBackground.background as GradientDrawable).setColor(bck)
            (binding.slideToActionForeground.background as GradientDrawable).setColor(fore)
            binding.slideToActionThumb.setCardBackgroundColor(thumb)

            text = a.getString(R.styleable.SlideActionView_slide_action_text) ?: ""
            // The TypedArray is recycled only after the last attribute has been read.
            a.recycle()
        } else {
            (binding.slideToActionBackground.background as GradientDrawable).setColor(backgroundColor)
            (binding.slideToActionForeground.background as GradientDrawable).setColor(foregroundColor)
            binding.slideToActionThumb.setCardBackgroundColor(thumbColor)
        }
    }

    /**
     * Also called from onAttachedToWindow. Callers can use it to attach the helper again
     * explicitly.
     */
    fun bindSlideViews(){
        touchEventHelper.attach(binding.slideToActionThumb, binding.slideToActionForeground, binding.slideToActionBackground)
    }

    /**
     * Passes the flag to the helper's settle call.
     */
    fun setAnimate(shouldAnimate: Boolean) {
        touchEventHelper.settle(shouldAnimate)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindSlideViews()
    }

    override fun onDetachedFromWindow() {
        // The helper is detached before super so its hold on the slide views is dropped while the
        // view is still in a window.
        touchEventHelper.detach()
        super.onDetachedFromWindow()
    }

    /**
     * Sets the helper's completable flag.
     */
    fun setCompleteOnlyActionUp(complete: Boolean) {
        touchEventHelper.completable = complete
    }

    fun setOnProgressChangeAction(progressAction: (Float) -> Unit){
        touchEventHelper.progressListener = progressAction
    }

    fun setOnStateChangeListener(stateChangeListener: OnStateChangeListener){
        touchEventHelper.stateListener = stateChangeListener
    }

    /**
     * The value is stored as the helper's completion threshold.
     */
    fun setTriggerPosition(percent: Float){
        touchEventHelper.completeThreshold = percent
    }
}
