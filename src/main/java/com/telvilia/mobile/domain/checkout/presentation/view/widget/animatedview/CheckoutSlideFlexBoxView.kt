/*
 * A checkout view that shows a flex box from a SlideFlexBoxVO and collapses or restores its height
 * when a WidgetLocationObserver reports a change in a watched widget. setData rebuilds the
 * content, creates the observer with this view as its listener, and records the laid-out height as
 * the target for sliding back. The visibility callback slides the view up or down and shows or
 * hides an optional divider to match. onDetachedFromWindow stops the observer and the height
 * animation.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.telvilia.mobile.domain.checkout.dto.SlideFlexBoxVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.widgetlocation.WidgetLocationObserver
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.parts.Divider
import com.google.android.flexbox.FlexboxLayout

class CheckoutSlideFlexBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseAnimatedView(context, attrs, defStyleAttr),
    WidgetLocationObserver.WidgetVisibilityChangeListener {

    /**
     * The observer is created in setData, so detaching before setData is handled by the
     * isInitialized check.
     */
    lateinit var observer: WidgetLocationObserver

    var divider: Divider? = null
    /**
     * Each call clears the previous children and creates a new observer bound to the given vo.
     */
    fun setData(vo: SlideFlexBoxVO, isCustomNestedUpView: Boolean) {
        this.removeAllViews()
        vo.flexBoxContent?.run {
            // A FlexboxLayout is added only when flexBoxContent is non-null; otherwise the view is
            // left empty.
            this@CheckoutSlideFlexBoxView.addView(
                FlexboxLayout(context).apply {
                    bindDataModel(this@run)
                }
            )
        }
        // Resets the height to wrap content, which undoes any fixed pixel height left by an
        // earlier slide.
        if (isCustomNestedUpView)  {
            this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        observer = WidgetLocationObserver(context, vo, this)

        // Remember the laid-out height as the target for sliding back up
        post {
            originalHeight = height
        }
    }

    override fun onDetachedFromWindow() {
        if (::observer.isInitialized) {
            observer.stopObserving()
        }
        heightAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onTargetWidgetVisibilityChanged(
        willHidden: Boolean,
        willHeightMax: Boolean,
        isBaseToMax: Boolean,
        isMaxToBase: Boolean,
        isMaxToHidden: Boolean
    ) {
        // Only calls with willHidden set to true have any effect, and the other transition flags
        // are not read here.
        if (!willHidden) return

        // When willHeightMax is true the view returns to originalHeight; otherwise its height
        // animates to 0 px. The divider is shown only in the restored state, and it changes at
        // once rather than when the slide ends.
        applySlideAnimation(
            animType = if (willHeightMax) {
                AnimationType.SLIDE_UP
            } else {
                AnimationType.SLIDE_DOWN
            },
            targetDpHeight = 0
        )
        if (willHeightMax) {
            divider?.isVisible = true
        } else {
            divider?.isVisible = false
        }
    }
}
