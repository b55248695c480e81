/*
 * Shows a second, sticky copy of the exposed filter once the app bar is fully collapsed, and fades
 * it in or out as the list scrolls up or down. The filter view itself lives in an
 * ExposedFilterViewShare: attaching pulls it into this container, and detaching hands it back to
 * its paired share. The app bar offset callback sets appBarCollapsed, which onScrolled reads
 * before it reacts to any scroll. The fold handle button toggles between expanded and collapsed,
 * and it is shown only when the filter reports that it can fold.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus
import com.telvilia.mobile.common.domainmodel.search.ProductListData
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.widget.animation.FadeAnimation
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 앱바가 완전히 접힌 뒤 스크롤에 따라 ExposedFilter를 보여주거나 숨기고,
 * 접기 버튼으로 ExposedFilter를 접거나 펼 수 있는 컨테이너.
 */
class FoldedExposedFilterContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FilterContract.View, FilterContract.ScrollChangeListener {

    interface FoldableView

    private var viewController: FilterContract.ViewController? = null
    /**
     * Tracks the fold state. It is reset to true without animation every time the container fades
     * in while the filter can fold.
     */
    private var expanded: Boolean = false
    /**
     * Set only by onOffsetChanged. While false, onScrolled ignores all scroll events.
     */
    private var appBarCollapsed: Boolean = false
    /**
     * Signed running sum of qualifying dy values. Positive means scrolling down, negative means
     * scrolling up. The show and hide paths each reset it when its sign is against them.
     */
    private var scrollOffset = 0

    private val foldHandleViews: View
    private val foldHandleButtonIcon: View

    val viewShare: ExposedFilterViewShare

    private val exposedFilter: ExposedFilterView?
        get() = viewShare.view

    private fun canFold(): Boolean {
        // Returns false when the share holds no filter view, so the fold handle stays hidden.
        return exposedFilter?.isFoldable() ?: false
    }

    private fun toggleExpanded() {
        if (expanded) {
            collapse(true)
        } else {
            expand(true)
        }
    }

    private fun collapse(animate: Boolean) {
        expanded = false
        if (animate) {
            // Returns the height to WRAP_CONTENT so the container can shrink along with the
            // collapsing filter. The icon rotation of 180 degrees marks the collapsed state.
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            foldHandleButtonIcon.animate().rotation(180f)
            enableLayoutTransition()
        } else {
            foldHandleButtonIcon.rotation = 180f
            disableLayoutTransition()
        }
        exposedFilter?.collapse(animate)
    }

    private fun enableLayoutTransition() {
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // A new CHANGING transition is created for the child each time this path animates. The
        // disable path removes it again.
        exposedFilter?.layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
    }

    private fun expand(animate: Boolean) {
        expanded = true
        if (animate) {
            // Pins the height to the currently measured value before the filter expands.
            layoutParams = layoutParams.apply { height = measuredHeight }
            foldHandleButtonIcon.animate().rotation(0f)
            enableLayoutTransition()
        } else {
            foldHandleButtonIcon.rotation = 0f
            disableLayoutTransition()
        }
        exposedFilter?.expand(animate)
    }

    private fun disableLayoutTransition() {
        // Relies on the LayoutTransition created in init, so this must not run before init.
        layoutTransition.disableTransitionType(LayoutTransition.CHANGING)
        exposedFilter?.layoutTransition = null
    }

    init {
        inflate(context, R.layout.search_view_layout_folded_exposed_filter_container, this)

        foldHandleViews = findViewById<View>(com.telvilia.mobile.domain.search.R.id.fold_handle_views)
        foldHandleButtonIcon = findViewById<View>(com.telvilia.mobile.domain.search.R.id.fold_handle_button_icon)
        viewShare = findViewById<View>(com.telvilia.mobile.domain.search.R.id.view_share) as ExposedFilterViewShare
        // Must be set here, because the enable and disable helpers change this transition directly
        // and never create one.
        layoutTransition = LayoutTransition()

        findViewById<View>(com.telvilia.mobile.domain.search.R.id.fold_handle_button).setOnClickListener { toggleExpanded() }

        // Starts hidden. It becomes visible only through the fade-in triggered by scrolling up.
        visibility = View.GONE
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // The offset goes negative as the bar collapses. With a totalScrollRange of 300, an offset
        // of -300 counts as collapsed, while -299 hides the container at once and detaches the
        // shared view.
        if (abs(offset) >= appBarLayout.totalScrollRange) {
            appBarCollapsed = true
        } else {
            appBarCollapsed = false
            visibility = View.GONE
            detachViewShare()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters from the last controller that setViewController received, if there is one.
        viewController?.unregisterView(this)
    }

    private val fadeInAnimation: FadeAnimation by lazy {
        FadeAnimation(this, {
            // Attaches the shared filter before the container becomes visible. Foldable filters
            // are also reset to expanded without animation.
            attachViewShare()
            if (canFold()) {
                expand(false)
            }
            visibility = View.VISIBLE
        }, null, 200L, 1f)
    }

    private val fadeOutAnimation: FadeAnimation by lazy {
        FadeAnimation(this, null, {
            visibility = View.GONE
        }, 100L, 0f)
    }

    private fun showWithFade() {
        scrollOffset = 0
        // The guard checks for GONE, so a fade-in is never restarted while the container is
        // showing.
        if (visibility == View.GONE) {
            fadeInAnimation.start()
        }
    }

    private fun hideWithFade() {
        scrollOffset = 0
        // An INVISIBLE container matches neither guard, so it is neither faded in nor faded out.
        if (visibility == View.VISIBLE) {
            fadeOutAnimation.start()
        }
    }

    private fun attachViewShare() {
        viewShare.attachView()
    }

    private fun detachViewShare() {
        viewShare.detachView()
    }

    override fun release() {}

    override fun setProductListDataSet(productListData: ProductListData) {}

    override fun setLoggable(isLoggable: Boolean) {}

    override fun bindFilterData(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        setVisible(foldHandleViews, canFold())
    }

    override fun onScrolled(dx: Int, dy: Int) {
        // 앱바가 완전히 접힌 뒤에만 스크롤에 반응한다.
        if (!appBarCollapsed) {
            return
        }

        val normalFolderDisplayed = visibility == View.VISIBLE

        // Single events of 4dp or less are ignored and not summed. At a density of 2, 4dp is 8px,
        // so dy = 9 resets any negative sum, brings the sum above 8, and hides on that same event.
        if (normalFolderDisplayed && dy > Dp.toPx(SCROLL_OFFSET_DOWN, context)) {
            if (scrollOffset < 0) {
                scrollOffset = 0
            }
            scrollOffset += dy
            if (scrollOffset > Dp.toPx(SCROLL_OFFSET_DOWN, context)) {
                hideWithFade()
            }
        } else if (visibility == View.GONE && dy < -Dp.toPx(SCROLL_OFFSET_DOWN, context)) {
            if (scrollOffset > 0) {
                scrollOffset = 0
            }
            scrollOffset += dy
            if (scrollOffset < -Dp.toPx(SCROLL_OFFSET_UP, context)) {
                showWithFade()
            }
        }
    }

    override val containerView: FoldedExposedFilterContainer
        get() = this

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        // On INIT the container is hidden without a fade, and scrollOffset is left as it is.
        if (status == FilterLoadingStatus.INIT) {
            visibility = View.GONE
        }
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        this.viewController = controller
        controller.registerView(this)
    }

    companion object {
        /**
         * Both thresholds are in dp and are converted on each call with Dp.toPx.
         */
        private const val SCROLL_OFFSET_DOWN = 4
        private const val SCROLL_OFFSET_UP = 10
    }
}
