/*
 * A slide-to-confirm control built from an inflated layout holding a background, a foreground
 * image, a label and a thumb card. It colours these from XML attributes or defaults. All touch
 * handling is delegated to SlideActionTouchEventHelper, which is bound to the views in
 * onAttachedToWindow and released in onDetachedFromWindow. The public setters only forward
 * configuration to that helper.
 */
package com.telvilia.mobile.domain.order.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.checkout.R

class SlideActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Receives the helper's callbacks: onReset at or below zero progress, onProgressChanged
     * between zero and the trigger, and onComplete once the trigger is reached.
     */
    interface OnStateChangeListener {
        fun onProgressChanged(progress: Float)
        fun onReset()
        fun onComplete()
    }

    private val backgroundView: View
    private val foregroundView : ImageView
    private val textView : TextView
    private val thumbView : CardView
    /**
     * Created with the view, but it has no views until onAttachedToWindow, so slideToEnd does
     * nothing before the view is attached.
     */
    private val touchHelper = SlideActionTouchEventHelper()
    var text: String = ""
        set(value) {
            // Skips the TextView update when the value is unchanged; the initial "" never reaches
            // the setter, so an empty attribute leaves the label untouched.
            if (field != value) {
                field = value
                textView.text = value
            }
        }

    init {
        // Inflates with attachToRoot true, so the child views exist before the findViewById calls
        // below.
        LayoutInflater.from(context).inflate(R.layout.checkout_view_slide_to_action, this, true)
        backgroundView = findViewById(R.id.slide_to_action_background)
        foregroundView = findViewById(R.id.slide_to_action_foreground)
        textView = findViewById(R.id.slide_to_action_text)
        thumbView = findViewById(R.id.slide_to_action_thumb)
        val defaultBackgroundColor = ContextCompat.getColor(context, R.color.slide_to_action_background)
        val defaultForegroundColor = ContextCompat.getColor(context, R.color.slide_to_action_foreground)
        val defaultThumbBackgroundColor = ContextCompat.getColor(context, R.color.slide_to_action_thumb)
        // Without attributes, the run block applies the same default colours, so both paths leave
        // all three views coloured.
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(
                this,
                R.styleable.SlideActionView
            )
            
            val backgroundColor = typedArray.getColor(
                R.styleable.SlideActionView_slide_action_background, defaultBackgroundColor
            )
            val foregroundColor = typedArray.getColor(
                R.styleable.SlideActionView_slide_action_foreground, defaultForegroundColor
            )
            val thumbBackgroundColor = typedArray.getColor(
                R.styleable.SlideActionView_slide_action_thumb_background,
                defaultThumbBackgroundColor
            )
            (backgroundView.background as GradientDrawable).setColor(backgroundColor)
            (foregroundView.background as GradientDrawable).setColor(foregroundColor)
            thumbView.setCardBackgroundColor(thumbBackgroundColor)

            text = typedArray.getString(R.styleable.SlideActionView_slide_action_text) ?: ""
            // Recycled after all attributes are read; the typed array must not be used past this
            // point.
            typedArray.recycle()
        } ?: run {
            (backgroundView.background as GradientDrawable).setColor(defaultBackgroundColor)
            (foregroundView.background as GradientDrawable).setColor(defaultForegroundColor)
            thumbView.setCardBackgroundColor(defaultThumbBackgroundColor)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The touch listener is registered here, on each attach, because detaching removes it.
        touchHelper.attachViews(thumbView, foregroundView, backgroundView)
    }

    override fun onDetachedFromWindow() {
        // Cancels the helper's animations and drops its view references before the view leaves the
        // window.
        touchHelper.detachViews()
        super.onDetachedFromWindow()
    }

    fun slideToEnd(animate : Boolean) {
        // Returns the thumb to its start and resets progress to 0, animated or at once.
        touchHelper.moveToEnd(animate)
    }

    fun setCompleteOnlyActionUp(completeOnActionUp: Boolean) {
        touchHelper.setCompleteOnlyActionUp(completeOnActionUp)
    }

    fun setOnProgressChangeAction(progressAction: ((Float) -> Unit)) {
        touchHelper.setOnProgressChangeAction(progressAction)
    }

    fun setOnStateChangeListener(onStateChangeListener: OnStateChangeListener) {
        touchHelper.setOnStateChangeListener(onStateChangeListener)
    }

    fun setTriggerPosition(position: Float) {
        touchHelper.setTriggerPosition(position)
    }
}
