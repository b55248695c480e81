/*
 * A text view that hands animation binding, per-frame drawing and cancellation to a delegate built
 * for this view.
 */
package com.telvilia.mobile.commonui.rds.animation

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.mobile.rds.animation.OnDemandAnimationConfig

class AnimatedTextView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attributes, defStyle) {

    private val animationDelegate = ViewAnimationDelegate.createDelegate(this)

    fun bindAnimations(animationList: List<ViewAnimationVO<*>>, config: OnDemandAnimationConfig?) =
        animationDelegate.bindAnimation(animationList, config)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The delegate draws after the normal text drawing, so anything it paints lands on top of
        // the text.
        animationDelegate.doOnDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops the bound animators once the view leaves the window.
        animationDelegate.cancelAnimations()
    }
}
