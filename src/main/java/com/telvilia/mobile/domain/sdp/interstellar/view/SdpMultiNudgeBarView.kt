/*
 * Shows one or more product nudges in a bar and handles their dismissal. The presenter supplies a
 * list through setNudgeBarList: exactly one entry fills a single container, and any other count
 * fills a horizontal scroll list of fixed-width cards followed by a close-all button. Which
 * container is visible sets the mode that show, hide and the click handlers check later, so
 * setNudgeBarList must run before them. Card taps and closes go through the companion functions,
 * which change the views first and then report to the presenter.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.animation.SpringInterpolator
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO
import com.telvilia.mobile.domain.sdp.databinding.IncSdpBetterValueSubstituteNudgeBarBinding
import com.telvilia.mobile.domain.sdp.databinding.IncSdpMultiNudgeBarCloseAllBinding
import com.telvilia.mobile.domain.sdp.databinding.IncSdpMultiNudgeBarContentBinding
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpMultiNudgeBarPresenter
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.view.toPx
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class SdpMultiNudgeBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        MvpFrameLayout<SdpMultiNudgeBarViewInterface, SdpMultiNudgeBarPresenter>(context, attrs, defStyleAttr), SdpMultiNudgeBarViewInterface {

    /**
     * Inflated into this view at construction. Its two containers are toggled so that only one of
     * single mode and list mode is visible at a time.
     */
    private val contentBinding = IncSdpMultiNudgeBarContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Root of the close-all button while list mode shows one. It is set to null once that button
     * has been removed.
     */
    private var singleNudgeView: View? = null

    /**
     * Does nothing if already visible. Single mode springs up from 62dp below over 1500 ms, and
     * list mode slides in from 296dp to the right (one card width) over 200 ms.
     */
    override fun show() {
        if (visibility == VISIBLE) return
        visibility = VISIBLE
        if (isBarVisible()) {
            ObjectAnimator.ofFloat(this, "translationY", toPx(62).toFloat(), 0f).apply {
                duration = 1500
                interpolator = SpringInterpolator(0.55f)
            }.start()
        } else {
            ObjectAnimator.ofFloat(this, "translationX", toPx(296).toFloat(), 0f).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
            }.start()
        }
    }

    override fun hide() {
        // Only single mode animates its exit. In list mode the bar disappears at once.
        animateHide(isBarVisible())
    }

    override fun createPresenter(): SdpMultiNudgeBarPresenter {
        // The presenter is keyed by the hash code of the hosting context.
        return SdpMultiNudgeBarPresenter(context.hashCode())
    }

    override fun setNudgeBarList(list: List<SdpNudgeBarVO>) {
        // Any count other than one takes the list path, including an empty list, which leaves only
        // the close-all button.
        if (1 == list.size) {
            showSingleNudgeBar(contentBinding, list[0])
        } else {
            showNudgeBarList(contentBinding, list)
        }
    }

    /**
     * Returns at once if already gone. When animating, it slides down by its own height over 150
     * ms and sets GONE only at the end, so the view stays laid out during the slide.
     */
    private fun animateHide(anim: Boolean) {
        if (GONE == visibility) return
        if (!anim) {
            visibility = GONE
            return
        }
        ObjectAnimator.ofFloat(this, "translationY", 0f, height.toFloat()).apply {
            duration = 150
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                }
            })
        }.start()
    }

    /**
     * This view sets that container visible only in showSingleNudgeBar, so true here stands for
     * single mode.
     */
    private fun isBarVisible(): Boolean {
        return contentBinding.oneNudgeBarContainer.visibility == VISIBLE
    }

    private fun showSingleNudgeBar(binding: IncSdpMultiNudgeBarContentBinding, nudgeBarVO: SdpNudgeBarVO) {
        binding.listScroll.visibility = GONE
        binding.oneNudgeBarContainer.visibility = VISIBLE
        // Clears the card from a previous call so the container holds exactly one.
        binding.oneNudgeBarContainer.removeAllViews()
        inflateNudgeBarItem(nudgeBarVO, binding.oneNudgeBarContainer)
    }

    private fun showNudgeBarList(binding: IncSdpMultiNudgeBarContentBinding, nudgeBarList: List<SdpNudgeBarVO>) {
        binding.oneNudgeBarContainer.visibility = GONE
        binding.listScroll.visibility = VISIBLE
        // Drops cards and the close-all button left from a previous list.
        binding.nudgeBarListContainer.removeAllViews()

        // Reset layout params for calculating bar height
        binding.nudgeBarListContainer.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT

        // Inflate items
        val itemBindings = ArrayList<IncSdpBetterValueSubstituteNudgeBarBinding>(nudgeBarList.size)
        for (item in nudgeBarList) {
            val itemView = inflateNudgeBarItem(item, binding.nudgeBarListContainer)
            // Each card gets a fixed 296dp width and an 8dp gap. closeInList animates both values
            // down to zero.
            itemView.root.layoutParams.width = toPx(296)
            (itemView.root.layoutParams as LinearLayout.LayoutParams).rightMargin = toPx(8)
            itemBindings.add(itemView)
        }
        val closeAllView = inflateCloseAllButton(binding.nudgeBarListContainer)
        singleNudgeView = closeAllView.root

        // Measure item heights
        binding.nudgeBarListContainer.measure(0, 0)

        // Store max bar height
        binding.nudgeBarListContainer.layoutParams.height = binding.nudgeBarListContainer.measuredHeight

        // Change height to MATCH_PARENT
        for (v in itemBindings) {
            // Heights switch to MATCH_PARENT only after the container was measured with
            // wrap-content children and pinned to that measured height. Every card then stretches
            // to the tallest card; switching before measuring would leave no natural height to
            // pin.
            setItemHeight(v, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The close-all button takes the same pinned height as the cards.
        closeAllView.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun inflateNudgeBarItem(nudgeBarVO: SdpNudgeBarVO, parent: ViewGroup): IncSdpBetterValueSubstituteNudgeBarBinding {
        // Attaches the card to parent immediately, so callers get a binding whose root is already
        // a child.
        val binding =  IncSdpBetterValueSubstituteNudgeBarBinding.inflate(LayoutInflater.from(context) , parent, true)
        updateData(binding, nudgeBarVO)
        return binding
    }

    private fun updateData(binding: IncSdpBetterValueSubstituteNudgeBarBinding, nudgeBarVO: SdpNudgeBarVO) {
        // The image arrives asynchronously, and a null bitmap leaves the image view as it was.
        nudgeBarVO.nudgeImage?.also { image ->
            ImageLoader.getInstance().load(image.url).downloadBitmap(object: ImageDownLoadBitmapListener {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    bitmap?.also { binding.ivNudgeBarImg.setImageBitmap(it) }
                }

            })
        }

        // A null result from SpannedUtil falls back to an empty string.
        binding.tvNudgeBarItemName.text = SpannedUtil.toSpannableString(nudgeBarVO.nudgeTitle) ?: ""
        binding.tvNudgeBarProductInfo.text = SpannedUtil.toSpannableString(nudgeBarVO.nudgeProductInfo) ?: ""

        // Both listeners capture this card's binding and data, so a click acts on this card even
        // after other cards are removed.
        binding.ivClose.setOnClickListener {
            onNudgeBarItemCloseClicked(this, binding, nudgeBarVO)
        }

        binding.root.apply {
            setOnClickListener {
                onNudgeBarClicked(this@SdpMultiNudgeBarView, binding, nudgeBarVO)
            }
            visibility = VISIBLE
        }
    }

    private fun inflateCloseAllButton(parent: ViewGroup): IncSdpMultiNudgeBarCloseAllBinding {
        // Inflated after every card, so it sits at the end of the row.
        return IncSdpMultiNudgeBarCloseAllBinding.inflate(LayoutInflater.from(context), parent, true).apply {
            root.setOnClickListener { onCloseAllClicked(this@SdpMultiNudgeBarView) }
        }
    }

    /**
     * Removes one card from the list. Two cards plus the button make 3 children, so the button is
     * removed and one card remains. With three cards (4 children) the button stays.
     */
    private fun closeInList(binding: IncSdpBetterValueSubstituteNudgeBarBinding, anim: Boolean) {
        // The close-all button goes once no more than one item would be left
        if (contentBinding.nudgeBarListContainer.childCount <= 3) {
            (singleNudgeView?.parent as? ViewGroup)?.also { parent ->
                parent.removeView(singleNudgeView)
            }
            singleNudgeView = null
        }

        // Without animation the card is hidden and detached in the same frame.
        if (!anim) {
            binding.root.visibility = GONE
            (binding.root.parent as? ViewGroup)?.also {
                it.removeView(binding.root)
            }
            return
        }

        // INVISIBLE keeps the card's slot in the layout while the slot shrinks, so the cards after
        // it slide left instead of jumping.
        binding.root.visibility = INVISIBLE
        val widthFrom = toPx(296)
        val marginFrom = toPx(8)
        // Scales width and right margin from full to zero. At a value of 0.5 the slot is half of
        // 296dp wide with half the 8dp margin, and requestLayout applies each step.
        ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200
            addUpdateListener {
                val value = it.animatedValue as Float
                val w = (widthFrom * value).toInt()
                val m = (marginFrom * value).toInt()
                (binding.root.layoutParams as? LinearLayout.LayoutParams)?.also { lp ->
                    lp.width = w
                    lp.rightMargin = m
                }
                binding.root.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                // The card is detached only when the shrink finishes.
                override fun onAnimationEnd(animation: Animator?) {
                    (binding.root.parent as? ViewGroup)?.also {
                        it.removeView(binding.root)
                    }
                }
            })
        }.start()
    }

    /**
     * Sets both the root and its inner container, so the inner content also fills the stretched
     * root.
     */
    private fun setItemHeight(itemBinding: IncSdpBetterValueSubstituteNudgeBarBinding, height: Int) {
        itemBinding.containerNudgeBar.layoutParams.height = height
        itemBinding.root.layoutParams.height = height
    }

    /**
     * The click handlers take the bar explicitly and can reach its private members.
     */
    companion object {
        @JvmStatic
        private fun onNudgeBarClicked(bar: SdpMultiNudgeBarView, itemBinding: IncSdpBetterValueSubstituteNudgeBarBinding, nudgeBarVO: SdpNudgeBarVO) {
            // A tap in single mode hides the whole bar at once. In list mode only that card is
            // removed, without animation, before the presenter is told.
            if (bar.isBarVisible()) {
                bar.animateHide(false)
            } else {
                bar.closeInList(itemBinding, anim = false)
            }
            bar.presenter.onNudgeClicked(nudgeBarVO)
        }

        @JvmStatic
        private fun onNudgeBarItemCloseClicked(bar: SdpMultiNudgeBarView, itemBinding: IncSdpBetterValueSubstituteNudgeBarBinding, nudgeBarVO: SdpNudgeBarVO) {
            if (bar.isBarVisible()) {
                // when only one item is in the display
                bar.animateHide(true)
            } else {
                // Animates only when more than two children remain, such as two cards plus the
                // button. A lone card left after the button went (1 child) is removed at once.
                val anim = bar.contentBinding.nudgeBarListContainer.childCount > 2
                bar.closeInList(itemBinding, anim)
            }
            bar.presenter.onNudgeClosed(nudgeBarVO)
        }

        @JvmStatic
        private fun onCloseAllClicked(bar: SdpMultiNudgeBarView) {
            // Hides at once, without animation, before asking the presenter to dismiss every
            // nudge.
            bar.animateHide(false)
            bar.presenter.dismissAllNudges()
        }
    }
}
