/*
 * Shows a child animation view picked by the data model's key. The only key handled builds or
 * reuses a countdown view, sizes it from dp values, swaps it in as the sole child and starts it.
 * The state property is read back from the first child that implements CustomNativeAnimation.
 */
package com.telvilia.mobile.commonui.widget.animation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.telvilia.mobile.common.dto.cart.CustomNativeAnimationVO
import com.telvilia.mobile.foundation.util.view.Dp

class CustomNativeAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private fun updateCountDown(vo: CustomNativeAnimationVO) {
        // Reuses the view from an earlier bind so repeated calls keep one instance; only the first
        // call creates it.
        val view = countDownView ?: CarrotCountDownNativeAnimationView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            Dp.toPixels(vo.width, view.context),
            Dp.toPixels(vo.height, view.context)
        )
        // Only touch maxSeconds when it actually changes
        val maxSeconds = vo.maxSeconds.toFloat()
        if (view.maxSeconds != maxSeconds) {
            view.maxSeconds = maxSeconds
        }
        countDownView = view

        // Clearing first stops the reused view from being added while it still has this parent,
        // which addView rejects with an exception.
        removeAllViews()
        addView(view)
        view.startCountDown()
    }

    private var countDownView: CarrotCountDownNativeAnimationView? = null

    fun setDataModel(dataModel: CustomNativeAnimationVO) {
        // Any other key is ignored, leaving the current children and state as they were.
        when (dataModel.key) {
            "CUSTOM_ANIMATION_KEY_CART_CARD_PROMO_COUNT" -> updateCountDown(dataModel)
        }
    }

    /**
     * Falls back to INVALID when no child implements CustomNativeAnimation, for example before the
     * first countdown bind.
     */
    val state: CustomNativeAnimation.State
        get() = children
            .filterIsInstance<CustomNativeAnimation>()
            .firstOrNull()?.state ?: CustomNativeAnimation.State.INVALID
}
