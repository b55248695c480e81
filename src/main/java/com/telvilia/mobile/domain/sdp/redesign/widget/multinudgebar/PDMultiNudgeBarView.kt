/*
 * Shows one promotional nudge bar that slides in from below and slides or drops away when
 * dismissed. setNudgeBarList puts only the list's first entry into oneNudgeBarContainer, and
 * bindNudgeItem attaches the image, texts and click handlers. show and hide only work on this
 * view's own visibility and translationY. The view hides with animation only while that container
 * is visible. Tapping the close button slides the bar out and asks the presenter to dismiss that
 * entry. Tapping the bar hides it at once and routes to the entry's action URL.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.multinudgebar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.animation.SpringInterpolator
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBetterValueSubstituteNudgeBarBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewMultiNudgeBarContentBinding
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.view.DP
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class PDMultiNudgeBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MvpFrameLayout<PDMultiNudgeBarViewInterface, PDMultiNudgeBarPresenter>(context, attrs, defStyle),
    PDMultiNudgeBarViewInterface {

    /**
     * Inflated into this frame when the view is built, so the container exists before the
     * presenter calls setNudgeBarList.
     */
    private val multiNudgeBinding = ProductDetailViewMultiNudgeBarContentBinding.inflate(LayoutInflater.from(context), this)

    override fun createPresenter(): PDMultiNudgeBarPresenter {
        // The presenter is built with the hash code of the hosting context.
        return PDMultiNudgeBarPresenter(context.hashCode())
    }

    override fun setNudgeBarList(list: List<SdpNudgeBarVO>) {
        // Only element 0 is shown. An empty list throws IndexOutOfBoundsException, because nothing
        // checks the size first.
        showSingleNudge(multiNudgeBinding, list[0])
    }

    override fun show() {
        // Returning early while already visible keeps a repeated show from restarting the
        // slide-in.
        if (View.VISIBLE == visibility) return
        visibility = View.VISIBLE

        // Animates translationY from 62dp below the resting position up to 0 over 1500 ms.
        // Visibility is set first so the motion can be seen.
        val animator = ObjectAnimator.ofFloat(this, "translationY", (62 DP context).toFloat(), 0f).setDuration(1500)

        animator.interpolator = SpringInterpolator(0.55f)
        animator.start()
    }

    override fun hide() {
        // If oneNudgeBarContainer is not VISIBLE, the bar is set to GONE without any animation.
        hideAnimated(isNudgeBarVisible())
    }

    private fun hideAnimated(animated: Boolean) {
        // Already gone means nothing to do, so no second animation is started.
        if (View.GONE == visibility) return

        if (!animated) {
            visibility = View.GONE
            return
        }

        // Slides down by the view's own height over 150 ms. GONE is applied only in
        // onAnimationEnd, so the bar stays drawn while it moves. translationY is left offset, and
        // show restarts it from 62dp.
        val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, height.toFloat()).setDuration(150)
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
        })
        animator.start()
    }

    private fun showSingleNudge(binding: ProductDetailViewMultiNudgeBarContentBinding, vo: SdpNudgeBarVO) {
        binding.oneNudgeBarContainer.visibility = View.VISIBLE
        // Clearing first makes each setNudgeBarList call replace the earlier item instead of
        // stacking another one.
        binding.oneNudgeBarContainer.removeAllViews()
        inflateNudgeItem(vo, binding.oneNudgeBarContainer)
    }

    /** 보이는 넛지바가 있는지 여부 */
    private fun isNudgeBarVisible(): Boolean {
        return multiNudgeBinding.oneNudgeBarContainer.visibility == View.VISIBLE
    }

    private fun inflateNudgeItem(vo: SdpNudgeBarVO, container: ViewGroup): ProductDetailViewBetterValueSubstituteNudgeBarBinding {
        // attachToParent is true, so the inflated item is already added to the container when this
        // returns.
        val binding = ProductDetailViewBetterValueSubstituteNudgeBarBinding.inflate(LayoutInflater.from(context), container, true)
        bindNudgeItem(binding, vo)
        return binding
    }

    private fun bindNudgeItem(binding: ProductDetailViewBetterValueSubstituteNudgeBarBinding, vo: SdpNudgeBarVO) {
        vo.nudgeImage?.let {
            // The bitmap is set only when it arrives non-null, so a failed download leaves the
            // image view as it was.
            ImageLoader.getInstance().load(it.url).downloadBitmap(object : ImageDownLoadBitmapListener {
                override fun onBitmapDownloaded(bitmaps: Bitmap?) {
                    bitmaps?.let { binding.nudgeImage.setImageBitmap(it) }
                }
            })
        }
        binding.run {
            // A null result from toSpannable is shown as empty text.
            titleText.text = SpannedUtil.toSpannable(vo.nudgeTitle) ?: ""
            productInfoText.text = SpannedUtil.toSpannable(vo.nudgeProductInfo) ?: ""
            closeButton.setOnClickListener { onCloseClick(vo, it) }
            root.setOnClickListener { onActionClick(vo, it) }
            root.visibility = View.VISIBLE
        }
    }

    private fun onCloseClick(vo: SdpNudgeBarVO, view: View) {
        // Closing slides the bar out and then asks the presenter to dismiss this entry.
        hideAnimated(true)
        presenter.dismissNudgeBar(vo)
    }

    private fun onActionClick(vo: SdpNudgeBarVO, view: View) {
        // An action tap hides the bar at once, then routes to actionUrl with the click logging.
        hideAnimated(false)
        EventRouter.routeUrl(context, vo.actionUrl, vo.nudgeClickLogging)
    }
}
