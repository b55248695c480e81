/*
 * Shrinks a title bar host to status-bar height when the list scrolls and grows it back on
 * request, animating its layout height linearly over 100 ms, and passes search-bar calls through
 * to the search bar container. updateTitleBarVisibility is the entry point: it picks expand or
 * collapse, and both share the collapsed flag, the single height animator and expandedHeight.
 * Collapse records expandedHeight, so an expand only animates after an earlier collapse has stored
 * a positive height. resetTitleBar clears the flag and returns the host to wrap_content.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.header.TransparentGradientDrawable
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.RluxTitleBarContainerBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.logger.SchemaModel

class RluxTitleBarContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Binds to this view's own children, so first use must come after inflation; onFinishInflate
     * is the first caller here.
     */
    private val binding: RluxTitleBarContainerBinding by lazy { RluxTitleBarContainerBinding.bind(this) }
    /**
     * Collapse and expand each cancel this before starting their own; isAnimating reads it to
     * block new transitions.
     */
    private var heightAnimator: ValueAnimator? = null
    /**
     * Sticky banner height captured at collapse; stays null until a collapse sees a positive
     * height, and expand returns early while it is null.
     */
    private var expandedHeight: Int? = null
    /**
     * Makes repeated collapse or expand calls no-ops; only the opposite transition or
     * resetTitleBar flips it back.
     */
    private var collapsed = false

    /**
     * Looked up on every access, so it returns null when the layout has no such child.
     */
    val titleBarHost: ViewGroup? get() = findViewById(R.id.layout_title_bar)

    private fun initBackground() {
        background = TransparentGradientDrawable(
            "#131516",
            "#00131516",
        )
        setSearchBarContainerBackgroundColor(Color.TRANSPARENT)
    }

    private fun setSearchBarContainerBackgroundColor(@ColorInt color: Int) {
        binding.searchbarContainer.setBackgroundColor(color)
    }

    private fun collapseTitleBar(stickyBannerContainer: View?) {
        if (collapsed) return

        // Set before the early returns below, so a collapse that finds no host, no banner or zero
        // height still counts as done.
        collapsed = true
        stopSearchBarAnimation()
        val targetView = titleBarHost ?: return
        val topBannerView = stickyBannerContainer ?: return
        // Measured height is preferred, with laid-out height as fallback; measured 0 and height
        // 180 gives 180.
        val currentHeight = topBannerView.measuredHeight.takeIf { it > 0 } ?: topBannerView.height
        if (currentHeight > 0) {
            expandedHeight = currentHeight
        }
        if (currentHeight <= 0) return

        val layoutParams = topBannerView.layoutParams as? MarginLayoutParams
        if (layoutParams != null && layoutParams.topMargin != 0) {
            layoutParams.topMargin = 0
            topBannerView.layoutParams = layoutParams
        }

        // With a start of 180 and a status bar of 24, the host animates from 180 to 24.
        val targetHeight = DeviceInfoUtil.getStatusBarHeight(context)
        val startHeight = targetView.height.takeIf { it > 0 } ?: currentHeight
        // Already at the target, so there is nothing to animate.
        if (startHeight == targetHeight) {
            topBannerView.visibility = View.VISIBLE
            return
        }

        // The same params object is changed on every frame and reassigned, so each frame asks for
        // a new layout.
        val titleBarParams = targetView.layoutParams
        heightAnimator?.cancel()
        heightAnimator = ValueAnimator.ofInt(startHeight, targetHeight).apply {
            duration = 100L
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                titleBarParams.height = animator.animatedValue as Int
                targetView.layoutParams = titleBarParams
            }
            start()
        }
    }

    private fun expandTitleBarForDisplayMode(stickyBannerContainer: View?, onShown: (() -> Unit)?) {
        if (!collapsed) return

        collapsed = false
        showSearchBar()
        val targetView = titleBarHost ?: return
        val topBannerView = stickyBannerContainer ?: return
        // Needs a height stored by an earlier collapse; without one the flag is cleared but the
        // height stays as it is.
        val targetHeight = expandedHeight ?: return
        if (targetHeight <= 0) return

        val statusBarHeight = DeviceInfoUtil.getStatusBarHeight(context)
        // An unlaid-out host is treated as starting at status-bar height.
        val startHeight = targetView.height.takeIf { it > 0 } ?: statusBarHeight
        if (startHeight == targetHeight) {
            val titleBarParams = targetView.layoutParams
            // Only this path goes back to wrap_content; the animated path leaves the fixed
            // expandedHeight on the host.
            titleBarParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            targetView.layoutParams = titleBarParams
            topBannerView.visibility = VISIBLE
            onShown?.invoke()
            return
        }

        val titleBarParams = targetView.layoutParams
        heightAnimator?.cancel()
        heightAnimator = ValueAnimator.ofInt(startHeight, targetHeight).apply {
            duration = 100L
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                titleBarParams.height = animator.animatedValue as Int
                targetView.layoutParams = titleBarParams
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                // Android also calls onAnimationEnd after a cancel, so onShown runs even when a
                // later transition cuts this one short.
                override fun onAnimationEnd(animation: Animator) {
                    onShown?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    private fun isNearScreenHeight(titleBarView: ViewGroup): Boolean {
        val statusBarHeight = DeviceInfoUtil.getStatusBarHeight(context)
        // One pixel of tolerance: with a status bar of 24, a height of 25 still counts as
        // collapsed.
        return titleBarView.height <= statusBarHeight + 1
    }

    private fun isAnimating(): Boolean {
        return heightAnimator?.isRunning == true
    }

    private fun stopSearchBarAnimation() {
        binding.searchbarContainer.stopSearchBarAnimation()
    }

    private fun resetSearchBarContainer() {
        binding.apply {
            searchbarContainer.apply {
                // Stops any property animation so the offset and visibility set below are not
                // overwritten by it.
                animate().cancel()
                translationY = 0f
                visibility = VISIBLE
            }
        }
    }

    fun bindCategory(category: CategoryVO?) {
        binding.searchbarContainer.bindCategory(category)
    }

    fun resumeSearchBar() {
        binding.searchbarContainer.resumeSearchBar()
    }

    fun showSearchBar() {
        binding.searchbarContainer.showSearchBar()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initBackground()
    }

    fun resetTitleBar(stickyBannerContainer: View?) {
        // Cancelling first keeps an animation in flight from writing a fixed height after the
        // reset.
        heightAnimator?.cancel()
        collapsed = false
        stickyBannerContainer?.also {
            val layoutParams = it.layoutParams as? MarginLayoutParams
            if (layoutParams != null && layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                it.layoutParams = layoutParams
            }
            it.visibility = VISIBLE
        }
        resetSearchBarContainer()
        titleBarHost?.also { tb ->
            tb.layoutParams?.also { lp ->
                if (lp.height != LayoutParams.WRAP_CONTENT) {
                    lp.height = LayoutParams.WRAP_CONTENT
                    titleBarHost?.layoutParams = lp
                }
            }
        }
    }

    fun startSearchBarAnimation() {
        binding.searchbarContainer.startSearchBarAnimation()
    }

    fun pauseSearchBar() {
        binding.searchbarContainer.pauseSearchBar()
    }

    fun setCustomSearchClickLogging(logging: SchemaModel) {
        binding.searchbarContainer.setCustomSearchClickLogging(logging)
    }

    fun setFamilyAppDropDownEnabled(enabled: Boolean) {
        binding.searchbarContainer.setFamilyAppDropDownEnabled(enabled)
    }

    fun setGnbTopBackClickLogging(logging: SchemaModel) {
        binding.searchbarContainer.setGnbTopBackClickLogging(logging)
    }

    fun setVisibleInThreshold(isVisibleInThreshold: Boolean) {
        // Compared before forwarding, so layout is requested only when the visibility actually
        // changes.
        val isPreviouslyVisible = binding.searchbarContainer.visibility == VISIBLE
        if (isPreviouslyVisible != isVisibleInThreshold) {
            requestLayout()
        }
        binding.searchbarContainer.setVisibleInThreshold(isVisibleInThreshold)
    }

    fun updateTitleBarVisibility(
        shouldAutoHideTopArea: Boolean,
        scrollOffset: Int,
        stickyBannerContainer: View?,
        onBeforeShow: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null,
    ) {
        // Calls during the 100 ms animation are dropped rather than queued.
        if (isAnimating()) return
        val titleBarView = titleBarHost ?: return
        // Height near the status bar also counts, so a host that is already short is treated as
        // collapsed even when the flag is false.
        val isCollapsed = isNearScreenHeight(titleBarView) || collapsed
        // Expanding wins over collapsing; onBeforeShow runs before expand's own checks, even if
        // expand then returns early.
        if (shouldAutoHideTopArea && isCollapsed) {
            onBeforeShow?.invoke()
            expandTitleBarForDisplayMode(stickyBannerContainer, onShown)
            return
        }
        // Collapses only on a positive offset while expanded; zero or negative offsets leave the
        // bar alone.
        if (scrollOffset > 0 && !isCollapsed) {
            collapseTitleBar(stickyBannerContainer)
        }
    }

    companion object
}
