/*
 * Draws a two-option pill toggle whose sliding background marks the chosen side, with the first
 * button standing for false and the second for true. bind wires both buttons from the VO's action
 * and logging lists and sends an exposure log. A click reports its side's value to the listener,
 * sends that button's click log and moves the indicator. setButtonSelected moves the indicator
 * from outside. Both paths share the one selected flag, so the indicator animates only when the
 * value actually changes.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ViewThumbnailToggleButtonBinding
import com.telvilia.mobile.domain.sdp.dto.ThumbnailToggleButtonVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class ThumbnailToggleButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds which side the indicator marks; it starts as false, so the first button counts as
     * selected before any call.
     */
    private var selected = false
    private var clicked = false

    /**
     * Inflated with this view as parent, so the layout's children attach directly to this
     * FrameLayout.
     */
    private val binding = ViewThumbnailToggleButtonBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // Fixes the toggle height at 28dp; updateIndicator gives the sliding background the same
        // height.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, 28.dpToPixels(context))
        background = ContextCompat.getDrawable(
            context,
            R.drawable.background_thumbnail_toggle_layout
        )
        binding.toggleLayout.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, 28.dpToPixels(context))
    }

    /**
     * Each button is bound with the fixed value it represents, and its click handler captures that
     * value. Pressing the side that is already selected still notifies the listener and logs, but
     * setReviewButtonSelected then changes nothing.
     */
    private fun bindButton(
        button: TextView,
        actions: List<String>?,
        logging: LoggingVO?,
        listener: ThumbnailToggleButtonListener,
        selected: Boolean
    ) = button.apply {
        ClickHookDispatcher.setOnClickListener(this) {
            listener.onButtonClicked(selected)
            // Logging is optional per button; a null entry only skips the click log.
            logging?.let { ComponentLogFacade.sendClickLogs(it) }
            this@ThumbnailToggleButtonView.setReviewButtonSelected(selected)
        }
        renderRichTextWithFlag(actions)
    }

    /**
     * Both buttons are measured with UNSPECIFIED specs, so their natural widths are known even
     * before layout. For example, with widths of 60px and 80px, selecting true slides the
     * background to x=60 and makes it 80px wide; selecting false moves it back to 0 at 60px wide.
     */
    private fun updateIndicator() {
        (binding.productButton).measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        (binding.reviewButton).measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val tab1Width = (binding.productButton).measuredWidth
        val tab2Width = (binding.reviewButton).measuredWidth
        val translateX = if (selected) tab1Width.toFloat() else 0f

        val animator = ObjectAnimator.ofFloat(
            binding.toggleButtonBackground,
            "translationX",
            translateX
        )
        // The width changes at once, while only the translation animates over 150ms.
        binding.toggleButtonBackground.layoutParams = LayoutParams(
            if (selected) tab2Width else tab1Width,
            28.dpToPixels(context)
        )
        animator.duration = 150
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    private fun setReviewButtonSelected(selected: Boolean) {
        // Skipping an unchanged value keeps repeated calls from restarting the animation.
        if (this.selected == selected) return;
        this.selected = selected
        updateIndicator()
    }

    fun bind(
        thumbnailToggleButton: ThumbnailToggleButtonVO,
        buttonClickListener: ThumbnailToggleButtonListener
    ) {
        // A null buttonList leaves both buttons unbound. getOrNull lets a list shorter than two
        // pass null actions and logging instead of throwing.
        thumbnailToggleButton.buttonList?.also {
            bindButton(
                binding.productButton,
                it.getOrNull(0),
                thumbnailToggleButton.buttonLoggingList?.getOrNull(0),
                buttonClickListener,
                false
            )
            bindButton(
                binding.reviewButton,
                it.getOrNull(1),
                thumbnailToggleButton.buttonLoggingList?.getOrNull(1),
                buttonClickListener,
                true
            )
        }

        // Sent on every bind, whether or not any buttons were bound.
        ComponentLogFacade.sendExposureLogs(thumbnailToggleButton.logging)
    }

    fun setButtonSelected(selected: Boolean) = setReviewButtonSelected(selected)

    fun setClicked(clicked: Boolean) {
        this.clicked = clicked
    }

    interface ThumbnailToggleButtonListener {
        fun onButtonClicked(isSelected: Boolean)
    }
}
