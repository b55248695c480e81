/*
 * Shows a dimmed loading overlay over the widget list container and sets its top edge at a chosen
 * widget, so content above that widget stays uncovered. The view adds itself to the container root
 * when built and starts gone. showAt sets the top margin of the inflated loading content. It works
 * either directly from window positions or, when animated, once the list helper calls back after a
 * smooth scroll. hide removes the overlay after hideDelayTimeMs.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.mlp.databinding.CustomLoadingViewBinding
import com.telvilia.mobile.domain.mlp.extension.getBottomInWindow
import com.telvilia.mobile.domain.mlp.extension.getTopInWindow
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListContainer
import com.telvilia.mobile.domain.mlp.main.view.common.WidgetListContainerLoadingView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.max

class DefaultWidgetListContainerLoadingView(private val widgetListContainer: MlpWidgetListContainer):
    FrameLayout(widgetListContainer.root.context), WidgetListContainerLoadingView {
    companion object {
        const val TAG = "DefaultWidgetListContainerLoadingView"
        /**
         * Alpha used for the loading content whenever a caller passes a null dimAmount.
         */
        const val DEFAULT_DIM_AMOUNT = 0.8f
    }
    /**
     * Inflated with attachToParent true, so the loading content is a child of this FrameLayout and
     * its layoutParams are FrameLayout margin params, which every topMargin write below depends
     * on.
     */
    private val loadingRoot = CustomLoadingViewBinding.inflate(LayoutInflater.from(widgetListContainer.root.context),
        this, true).root
    /**
     * Built on first use from the container's contentList, so constructing this view never touches
     * the helper.
     */
    private val recyclerViewHelper by lazy {
        createRecyclerViewHelper(this)
    }
    private fun createRecyclerViewHelper(view: DefaultWidgetListContainerLoadingView) = MlpRecyclerViewHelper(view.widgetListContainer.contentList)
    var hideDelayTimeMs = 300L

    init {
        widgetListContainer.root.addView(this)
        setGone(this)
        // Empty listeners on both the content and this view make both swallow taps; showAt later
        // overwrites isClickable for this view only.
        ClickHookDispatcher.setOnClickListener(loadingRoot, ::onLoadingClick)
        ClickHookDispatcher.setOnClickListener(this, ::onContainerClick)
    }

    // 로딩 뷰 아래로 클릭이 전달되지 않도록 소비
    private fun onLoadingClick(view: View) {

    }

    // 로딩 뷰 아래로 클릭이 전달되지 않도록 소비
    private fun onContainerClick(view: View) {

    }

    /**
     * Turns a helper-reported item offset into a margin relative to the container root, taking the
     * lower of the pinned container bottom and the item top. Example: pinned bottom 300, item
     * offset 50, list top 200 gives item top 250, so scrollTop is 300; with root top 100 the
     * margin is 200. A null or empty id yields 0, and negative results clamp to 0.
     */
    private fun computeOffset(widgetId: String?, offset: Int): Int {
        if (widgetId.isNullOrEmpty()) return 0

        val containerBottom = widgetListContainer.topPinnerContainer?.getBottomInWindow() ?: 0
        val selfTop = this.widgetListContainer.root.getTopInWindow()
        val itemView = measureItemOffset(widgetId, offset)
        val itemTop = itemView + widgetListContainer.contentList.getTopInWindow()
        val scrollTop = max(containerBottom, itemTop)
        return max(0, scrollTop - selfTop)

    }

    private fun measureItemOffset(widgetId: String, offset: Int): Int {
        return recyclerViewHelper.getWidgetOffset(widgetId, offset)
    }

    /**
     * The Int the helper passes to its callback becomes the offset, so the margin is computed only
     * when the helper invokes that callback.
     */
    private fun requestOffset(widgetId: String, callback: (Int) -> Unit) {
        recyclerViewHelper.smoothScrollWithCallback {
            callback(
                computeOffset(widgetId, it)
            )
        }
    }

    private fun runHide(listContainerLoadingView: DefaultWidgetListContainerLoadingView) {
        setGone(listContainerLoadingView)
    }

    private fun applyOffset(
        listContainerLoadingView: DefaultWidgetListContainerLoadingView,
        dimAmount: Float?,
        offset: Int
    ) {
        L.log(TAG, "Got offset ${offset}")
        setVisible(listContainerLoadingView)
        listContainerLoadingView.loadingRoot.let {
            it.alpha = dimAmount ?: DEFAULT_DIM_AMOUNT
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParam ->
                layoutParam.topMargin = offset
            }
        }
    }

    /**
     * Non-animated placement: reads the widget's current top from the helper without scrolling and
     * compares it with the pinned container's window top plus the widget's pinned index. Example:
     * item top 120 plus list top 200 is 320, pinner top 150 plus index 2 is 152, so 320 wins and
     * root top 100 gives margin 220. A null or empty id returns without showing anything.
     */
    private fun applyWidgetOffset(widgetId: String?, dimAmount: Float?) {
        if (widgetId.isNullOrEmpty()) return

        val selfTop = this.widgetListContainer.root.getTopInWindow()
        val itemTop = recyclerViewHelper.getWidgetTop(widgetId)

        val pinnedIndex = widgetListContainer.topPinnerContainer?.findPinnedIndex(widgetId) ?: 0
        val igawItemTop = itemTop + widgetListContainer.contentList.getTopInWindow()
        val igawPinTop = widgetListContainer.topPinnerContainer?.getTopInWindow()?.plus(pinnedIndex) ?: 0
        val scrollTop = max(igawItemTop, igawPinTop)

        val computedTop = max(0, scrollTop - selfTop)
        setVisible(this)
        loadingRoot.let {
            it.alpha = dimAmount ?: DEFAULT_DIM_AMOUNT
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParam ->
                layoutParam.topMargin = computedTop
            }
        }

    }

    /**
     * Posted to this view's message queue, so the overlay stays visible for hideDelayTimeMs after
     * the call.
     */
    override fun hide() {
        postDelayed({
            runHide(this)
        }, hideDelayTimeMs)
    }

    /**
     * Non-animated calls go straight to applyWidgetOffset. When animated, an empty id pins the
     * content to the top, the top widget id aligns it with the list, and any other id waits for
     * the scroll callback.
     */
    override fun showAt(widgetId: String?, dimAmount: Float?, animated: Boolean, clickable: Boolean) {
        isClickable = clickable

        if (animated.not()) {
            applyWidgetOffset(widgetId, dimAmount)
            return
        }

        if (widgetId.isNullOrEmpty()) {
            setVisible(this)
            loadingRoot.let {
                it.alpha = dimAmount ?: DEFAULT_DIM_AMOUNT
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParam ->
                    layoutParam.topMargin = 0
                }
            }
           return
        }

        // The margin is the gap between the content list's window top and the root's, so the
        // overlay begins exactly where the list begins.
        if (widgetId == "mlp_top_widget_id") {
            setVisible(this)
            loadingRoot.let {
                it.alpha = dimAmount ?: DEFAULT_DIM_AMOUNT
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParam ->
                    layoutParam.topMargin = widgetListContainer.contentList.getTopInWindow() - widgetListContainer.root.getTopInWindow()

                }
            }
            return
        }

        requestOffset(widgetId) {
            applyOffset(this, dimAmount, it)
        }
    }
}
