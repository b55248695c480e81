/*
 * Provides a strip that shows the video legal text and is laid over a video area inside a
 * ConstraintLayout. createAndAttach finds that ConstraintLayout, reuses a VideoLegalText child
 * already in it or makes a new one, and picks top or bottom placement and a background from the
 * view type. It then calls attachToContainer, which ensures ids, sets the text gravity and
 * background, adds the strip if needed and pins it with a ConstraintSet to the video area.
 * hasDisclaimer is a separate check for the disclaimer marker in a string, used by the banners to
 * restyle themselves.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewVideoLlegalBinding
import com.telvilia.mobile.domain.livestream.dto.BpvaViewType
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayController
import com.telvilia.mobile.foundation.util.view.dpToPixels

class VideoLegalText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is built by the delegate the first time binding is read, which happens in
     * attachToContainer; the layout is inflated with this group as its parent.
     */
    private val bindingProperty: ViewBindingProperty<ViewGroup, ViewVideoLlegalBinding> =
            LazyViewBindingProperty { viewGroup: ViewGroup ->
                val layoutInflater = LayoutInflater.from(viewGroup.context)
                ViewVideoLlegalBinding.inflate(layoutInflater, viewGroup).apply {
                    val owner: ViewGroup = this@VideoLegalText
                    if (owner is Function1<*, *>) {
                        (owner as? Function1<ViewVideoLlegalBinding, Unit>)?.invoke(this)
                    }
                }
            }

    private val binding: ViewVideoLlegalBinding by bindingProperty

    /**
     * 내부 컨테이너(컨테이너가 그룹 단위인 경우), 외부 컨테이너를 앵커에 고정
     */
    private fun applyConstraints(constraintLayout: ConstraintLayout, videoAnchorId: Int, gravity: Int) {
        // clone copies the container's current constraints, so applying the set changes only this
        // strip's constraints and leaves other children as they were.
        ConstraintSet().apply {
            clone(constraintLayout)

            // 상단 / 하단위치 지정
            when (gravity and Gravity.TOP) {
                Gravity.TOP -> {
                    // The opposite edge is cleared first so the strip is not held by both its top
                    // and bottom at once.
                    clear(this@VideoLegalText.id, ConstraintSet.BOTTOM)
                    connect(this@VideoLegalText.id, ConstraintSet.TOP, videoAnchorId, ConstraintSet.TOP)
                }
                else -> {
                    clear(this@VideoLegalText.id, ConstraintSet.TOP)
                    connect(this@VideoLegalText.id, ConstraintSet.BOTTOM, videoAnchorId, ConstraintSet.BOTTOM)
                }
            }
            // Start and end follow the anchor, so the strip spans the video area's width.
            connect(this@VideoLegalText.id, ConstraintSet.START, videoAnchorId, ConstraintSet.START)
            connect(this@VideoLegalText.id, ConstraintSet.END, videoAnchorId, ConstraintSet.END)
        }.applyTo(constraintLayout)
    }

    fun attachToContainer(
            container: ConstraintLayout,
            videoAreaView: View,
            gravity: Int,
            background: Int,
    ) {
        // ConstraintSet addresses views by id, so this strip and the anchor get generated ids if
        // they have none.
        if (this.id == View.NO_ID) {
            this.id = View.generateViewId()
        }

        // When the container is itself the video area, it is anchored as PARENT_ID and needs no id
        // of its own.
        if (container != videoAreaView && videoAreaView.id == View.NO_ID) {
            videoAreaView.id = View.generateViewId()
        }

        val gravityCenterHorizontal = Gravity.CENTER_HORIZONTAL
        // Centre horizontal is added to the requested gravity; e.g. Gravity.TOP becomes
        // TOP|CENTER_HORIZONTAL for both the text and the constraint choice.
        val verticalMask = gravity or gravityCenterHorizontal

        val videoAnchorId = if (container == videoAreaView) ConstraintSet.PARENT_ID else videoAreaView.id
        val fm = binding.tvVideoLegal.layoutParams as? FrameLayout.LayoutParams
        // Left unset if the text's layout params are not FrameLayout params.
        fm?.gravity = verticalMask
        setBackgroundResource(background)

        // 중복으로 붙이는 것 방지
        if (parent != container) {
            (parent as? ViewGroup)?.removeView(this)
            // A view can have only one parent, so the strip is first removed from any other
            // parent; it is added at full width and 40dp high only when not already in this
            // container, so repeated calls do not add it twice.
            container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, (40 as Number).dpToPixels(container.context))
        }
        // Constraints are reapplied on every call, so a changed gravity or anchor takes effect
        // even when the strip was already attached.
        applyConstraints(container, videoAnchorId, verticalMask)
    }

    companion object {
        const val AUTO_DISMISS_POSITION = 5 * 1000L // 5초
        const val AUTO_DISMISS_DURATION = 6 * 1000L // 6초


        /**
         * 주어진 비디오 URL에 면책 조항이 포함되어 있는지 확인.
         *
         * @param videoUrl 확인할 비디오 URL.
         * @param onDisclaimer 면책 조항이 있을 경우 실행할 추가 작업.
         * @return 면책 조항이 포함되어 있으면 true, 그렇지 않으면 false.
         */
        fun hasDisclaimer(videoUrl: String, onDisclaimer: (() -> Unit)? = null): Boolean {
            // A plain substring test, so the marker counts anywhere in the string; onDisclaimer
            // runs synchronously before returning, and only when the marker is found.
            val containsDisclaimer = videoUrl.contains("show_disclaimer=true")
            if (containsDisclaimer) onDisclaimer?.invoke()
            return containsDisclaimer
        }

        fun createAndAttach(videoAreaView: View, viewType: String): VideoLegalText? {
            // The video area itself is the container when it is a ConstraintLayout, otherwise its
            // direct parent is; with neither, no strip is made and null is returned.
            val parentViewGroup = videoAreaView as? ConstraintLayout
                ?: videoAreaView.parent as? ConstraintLayout
                ?: return null

            // Reusing an existing strip keeps one strip per container across calls.
            val view = parentViewGroup.findOrCreateView()
            val (gravity, background) = parentViewGroup.resolvePlacement(viewType)

            view.attachToContainer(
                parentViewGroup,
                videoAreaView,
                gravity = gravity,
                background = background
            )
            if (view.parent != parentViewGroup) {
                parentViewGroup.addView(view)
            }
            return view
        }

        private fun ViewGroup.findOrCreateView(): VideoLegalText {
            // Returns the first VideoLegalText child; a newly made one has no parent or id until
            // attachToContainer sets them.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is VideoLegalText) return child
            }
            return VideoLegalText(context)
        }

        private fun ViewGroup.resolvePlacement(viewType: String): Pair<Int, Int> {
            // Defaults: bottom placement with shape_legal_text_bottom.
            var background = R.drawable.shape_legal_text_bottom
            var gravity = Gravity.BOTTOM
            when {
                // This substring test is checked before the exact brand-ads match, so any view
                // type containing VIDEO_LINK_VIEW goes to the top; those containing
                // VIDEO_LINK_VIEW_16_9 get the rounded background.
                viewType.contains("VIDEO_LINK_VIEW") -> {
                    gravity = Gravity.TOP
                    if (viewType.contains("VIDEO_LINK_VIEW_16_9")) {
                        background = R.drawable.shape_legal_text_bottom_top_round
                    } else {
                        background = R.drawable.shape_legal_text_bottom_top
                    }
                }
                BpvaViewType.SSVA_SCALE_INSIDE_BRAND_VIDEO_ADS.toString() == viewType -> {
                    gravity = Gravity.TOP
                    background = R.drawable.shape_legal_text_bottom_top_round
                }
                else -> {
                    // For other types, the strip moves to the top only when the autoplay target
                    // found through the lifecycle owner shows both btn_brand_zone and tv_feedback;
                    // if the owner is not an AutoPlayController or either view is missing or
                    // hidden, the bottom default stays.
                    val lifecycleOwner = findLifecycleOwner()
                    val autoPlayTarget = (lifecycleOwner as? AutoPlayController)?.findAutoplayTarget() as? View
                    val isAutoplayBtnExist = autoPlayTarget?.findViewById<View>(R.id.btn_brand_zone)?.isVisible == true
                    val isAutoplayFeedbackExist =
                        autoPlayTarget?.findViewById<View>(R.id.tv_feedback)?.isVisible == true

                    if (isAutoplayBtnExist && isAutoplayFeedbackExist) {
                        gravity = Gravity.TOP
                        background = R.drawable.shape_legal_text_bottom_top
                    }
                }
            }
            // Returned as (gravity, background), which createAndAttach destructures in that order.
            return gravity to background
        }
    }
}
