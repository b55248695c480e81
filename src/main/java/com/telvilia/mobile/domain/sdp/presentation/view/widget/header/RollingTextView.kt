/*
 * Shows a one-line ticker that rolls through rich-text entries inside a padded grey box, sliding
 * the shown entry up while the next one slides in from below. setData stores the texts and timing,
 * renders the first entry and posts rollingRunnable. Each run of animateRolling animates both text
 * views, and when it finishes it posts itself again after rollingDelay. Both steps share texts and
 * textIndex, and the box height is pinned to the tallest height seen. Rolling stops when the
 * activity pauses or the view is detached.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.promotionheader.dto.RollingMethod
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.RollingTextEntity
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

/**
 * Rolling text widget
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_ROLLING_TEXT_VIEW")
class RollingTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet),
    IViewHolder<RollingTextEntity> {

    /**
     * Inner box that stacks both text views at the same centred spot; it is lazy, so it is built
     * only when init adds it.
     */
    private val layout by lazy {
        FrameLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }

            setPadding(8.dpToPixels(context))
            setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_100))

            (layoutParams as LayoutParams).setMargins(
                0, 0, 0, (5.5).dpToPixels(context)
            )

            addView(currentTextView)
            addView(nextTextView)
        }
    }

    /**
     * One shared Runnable instance, so stopRolling can remove exactly the callback that setData
     * and the animation listener post.
     */
    private val rollingRunnable = Runnable { animateRolling() }

    /**
     * Each entry is the payload handed to renderRichTextWithFlag; textIndex only grows and is
     * mapped into range by wrapTextIndex.
     */
    private var texts: List<List<Any?>> = listOf()
    private var textIndex = 0

    // 회전목마의 현재 아이템을 보여줄 텍스트뷰
    private val currentTextView = TextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        gone()
    }

    // 회전목마 아이템이 돌아가며 다음 아이템을 보여줄 텍스트뷰
    private val nextTextView = TextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        gone()
    }

    // 회전목마가 Activity 의 라이프 사이클과 연결되도록 observer 추가
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> stopRolling()
            else -> Unit
        }
    }

    private var rollingDelay: Long = 2_000
    private var rollingDuration: Long = 500
    private var interpolator: Interpolator = DecelerateInterpolator()
    /**
     * WRAP_CONTENT is negative, so the first comparison in animateRolling always adopts the
     * measured box height.
     */
    private var layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onDetachedFromWindow() {
        (ActivityUtil.getActivity(context) as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
        stopRolling()
        super.onDetachedFromWindow()
    }

    override fun setData(entity: RollingTextEntity?) {
        val data = entity?.entity
        if (data == null) {
            gone()
        } else {
            // Reset the pinned height so a new data set is measured afresh instead of keeping the
            // previous tallest entry.
            layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            textIndex = 0

            // setup rolling parameters
            val animation = data.rollingAnimation
            // Without rollingAnimation nothing is rendered or scheduled, but the exposure log is
            // still sent.
            animation?.let {
                rollingDelay = it.delay ?: 2_000
                rollingDuration = it.duration ?: 500
                interpolator = it.method.createInterpolator()

                // setup texts
                val textList = data.textList
                // This return leaves setData itself, so an empty text list also skips the exposure
                // log.
                if (textList.isNullOrEmpty()) {
                    return
                }

                texts = textList.toList()
                currentTextView.renderRichTextWithFlag(texts[wrapTextIndex(textIndex)])
                currentTextView.visible()

                // Start rolling
                postDelayed(rollingRunnable, rollingDelay)
            }

            ComponentLogFacade.sendExposureLogs(data.logging)
        }
    }

    override fun adjustStyle(entity: RollingTextEntity) {}

    /**
     * Maps the ever-growing textIndex into range, e.g. with 3 texts index 4 gives 1; both callers
     * check first that texts is not empty.
     */
    private fun wrapTextIndex(index: Int) = index % texts.size

    private fun animateRolling() {
        if (texts.size < 2) return
        // skip if the animation has started or ended
        if (this.currentTextView.animation?.hasStarted() == true ||
            this.currentTextView.animation?.hasEnded() == true
        ) {
            return
        }

        // Grow-only pin: once the box has been 40 px tall it stays at least 40 px, so a shorter
        // entry cannot shrink it mid-animation.
        if (layoutHeight < layout.height) {
            layoutHeight = layout.height
            layout.layoutParams.height = layout.height
        }
        // currentTextView takes over the entry nextTextView ended on (entry 0 on the first run),
        // then textIndex advances to the following one.
        this.currentTextView.renderRichTextWithFlag(texts[wrapTextIndex(textIndex)])
        this.currentTextView.visible()

        // Render next text and show a nextText
        textIndex += 1
        this.nextTextView.renderRichTextWithFlag(texts[wrapTextIndex(textIndex)])
        this.nextTextView.visible()

        // Adjust for upward animation
        val marginBottom = 2.dpToPixels(context)

        // Animation upward
        this.currentTextView.startAnimation(TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, -(layout.height + marginBottom).toFloat()
        ).apply {
            // With a 40 px box and 2 dp as 6 px, the outgoing view moves from 0 to -46 px while
            // the incoming one moves from +46 px to 0.
            duration = rollingDuration
            interpolator = this@RollingTextView.interpolator
        })

        // Animation upward and trigger next delay
        this.nextTextView.startAnimation(TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.ABSOLUTE, (layout.height + marginBottom).toFloat(),
            Animation.ABSOLUTE, 0.0f
        ).apply {
            duration = rollingDuration
            interpolator = this@RollingTextView.interpolator
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) = Unit
                override fun onAnimationStart(animation: Animation) = Unit
                // The incoming view now sits where the outgoing one was, so the outgoing view is
                // hidden and the next roll is scheduled; this listener keeps the loop going.
                override fun onAnimationEnd(animation: Animation) {
                    currentTextView.gone()
                    postDelayed(rollingRunnable, rollingDelay)
                }
            })
        })
    }

    private fun stopRolling() {
        // handler is null while the view is detached, hence the safe call.
        handler?.removeCallbacks(rollingRunnable)
        currentTextView.gone()
        nextTextView.gone()
        currentTextView.animation?.cancel()
        nextTextView.animation?.cancel()
    }

    /**
     * The when has no else branch, so it compiles only while EASE_OUT covers every RollingMethod
     * value; a new value needs a branch here.
     */
    private fun RollingMethod.createInterpolator(): Interpolator {
        return when (this) {
            RollingMethod.EASE_OUT -> DecelerateInterpolator()
        }
    }

    /**
     * Placed after the text view properties so the lazy layout, first touched here, finds both
     * text views already created; the observer is added only when the activity is a
     * LifecycleOwner.
     */
    init {
        (ActivityUtil.getActivity(context) as? LifecycleOwner)
            ?.lifecycle
            ?.addObserver(lifecycleObserver)

        addView(layout)
    }

    companion object
}
