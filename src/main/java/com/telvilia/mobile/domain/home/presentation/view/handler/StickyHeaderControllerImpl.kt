/*
 * Tracks one sticky header for a home product list and shows or hides the GNB app bar's sticky
 * header container as the list scrolls. checkStickyHeader walks the list once. It records the
 * adapter position after the sticky item, the sticky group id and the position just past that
 * group's end, and adds a header view or the filter shortcut to the container.
 * calcStickyHeaderVisibility runs during scrolling: it compares those positions' window Y against
 * the toolbar and container, captures exposure logging once, and updates scroll counts. log sends
 * that exposure with the counts. clear resets the positions, the group id and the captured
 * logging.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.HeaderOnlyEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.util.bindUWidget
import com.telvilia.mobile.domain.home.R

class StickyHeaderControllerImpl(
    private val stickyFloatingViewType: CommonViewType,
) : StickyHeaderController {
    /**
     * While empty, updatePushOutPosition does nothing, so no push-out position is found.
     */
    private var stickyGroupId: String = ""
    private var stickyPosition = RecyclerView.NO_POSITION
    private var pushOutPosition = RecyclerView.NO_POSITION
    private var scrolledItemCount = 0
    private var visibleItemCount = 0
    /**
     * Default of 24 steps, replaced by twice the sticky-to-push-out distance once pushOutPosition
     * is known.
     */
    private var maxScrollStep: Int = 8 * 3
    private var stickyHeaderView: View? = null
    /**
     * Captured at most once between calls to clear, from the logging tag on the sticky header
     * view.
     */
    private var pendingLogging: LoggingVO? = null

    // True once the item following the sticky group has scrolled up under the sticky header container.
    private fun isPushOutVisible(view: RecyclerView?, gnbAppBarController: GnbAppBarController, fItemCount: Int): Boolean = pushOutPosition in 0..<fItemCount && WidgetUtil.getWindowY(view?.findViewHolderForAdapterPosition(pushOutPosition)?.itemView) < WidgetUtil.getWindowY(gnbAppBarController.getStickyHeaderContainer()) + gnbAppBarController.getStickyHeaderContainer().height

    // True once the item following the sticky header has reached the bottom of the GNB toolbar (at least the status bar).
    private fun isStickyPositionReached(view: RecyclerView?, gnbAppBarController: GnbAppBarController, fItemCount: Int): Boolean {
        // NO_POSITION (-1) and positions at or past fItemCount never count as reached.
        if (stickyPosition in 0..<fItemCount) {
            val gnbToolbar = gnbAppBarController.getGnbToolbar()
            val gnbHeight = gnbToolbar?.height ?: 0
            val windowY = WidgetUtil.getWindowY(view?.findViewHolderForAdapterPosition(stickyPosition)?.itemView)
            val gnbGoneValue = WidgetUtil.getWindowY(gnbToolbar)
            // The threshold is the toolbar's bottom edge in the window, but never less than the
            // status bar height. Example: toolbar at y -100 with height 150 gives 50, and a status
            // bar of 72 raises it to 72, so an item at y 70 counts as reached.
            if (windowY <= (gnbGoneValue + gnbHeight).coerceAtLeast(WidgetUtil.getStatusBarHeight(gnbToolbar?.context))) {
                return true
            }
        }
        return false
    }

    private fun updatePushOutPosition(entity: ListItemEntity?, index: Int, productList: List<Any>) {
        if (stickyGroupId.isNotEmpty()) {
            // getOrNull stops the last index from overflowing. A missing or non-ListItemEntity
            // next item has a null group id, so it counts as a group end.
            val nextEntity = productList.getOrNull(index + 1) as? ListItemEntity
            // Matches the last item of the sticky group. Example: group items at indexes 3 to 5
            // with a different group at 6 set pushOutPosition to 7 when index 5 is visited.
            if (stickyGroupId == entity?.groupId && stickyGroupId != nextEntity?.groupId) {
                pushOutPosition = index + 2
            }
        }
    }

    private fun attachHeaderOnlySticky(entity: HeaderOnlyEntity, index: Int, context: Context?, gnbAppBarController: GnbAppBarController) {
        // Only flagged headers are taken. A later flagged header in the same list overwrites the
        // position, group id and view, and adds one more view to the container.
        if (entity.stickyHeader) {
            stickyPosition = index + 1
            stickyGroupId = entity.groupId
            // Without a context, the positions are still recorded, but no header view is built.
            if (context != null) {
                stickyHeaderView = CommonHeaderViewFactory().createdHeaderView(context, entity.header, null)?.also { headerView ->
                    TouchHookDispatcher.setViewOnTouchListener(headerView) { _, _ -> true }
                    gnbAppBarController.getStickyHeaderContainer().addStickyHeaderView(headerView)
                    // captureStickyLogging later reads this tag to get the exposure logging.
                    headerView.setTag(R.id.logging_key, entity.header?.loggingVO)
                }
            }
        }
    }

    /**
     * Sets only the position and leaves stickyGroupId as it was, so the push-out position depends
     * on any group id recorded earlier.
     */
    private fun attachFilterShortcutSticky(index: Int, gnbAppBarController: GnbAppBarController) {
        stickyPosition = index + 1
        gnbAppBarController.getStickyHeaderContainer().setVisibleFilterShortcutView(true)
    }

    private fun attachWidgetSticky(entity: UWidgetEntity, index: Int, context: Context?, gnbAppBarController: GnbAppBarController) {
        val uWidgetObject: UWidgetVO? = entity.widget
        @Suppress("UNCHECKED_CAST")
        val headerGroupId = uWidgetObject?.metadata?.get("stickyHeaderGroupId") as? String ?: return
        if (headerGroupId.isEmpty()) return
        stickyPosition = index + 1
        stickyGroupId = headerGroupId
        if (context != null) {
            stickyHeaderView =
                LegoContainerView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    bindUWidget(this, uWidgetObject)
                    TouchHookDispatcher.setViewOnTouchListener(this) { _, _ -> true }
                    gnbAppBarController.getStickyHeaderContainer().addStickyHeaderView(this)
                    // Logging is kept only when the widget logging type matches and its payload is
                    // a map. Otherwise the tag is null and nothing is captured later.
                    val loggingData = uWidgetObject?.widgetLogging?.takeIf { it.type == "GW_STICKY_HEADER_LAZY_LOG" }?.let {
                        @Suppress("UNCHECKED_CAST")
                        it.logging as? Map<String, Any?>?
                    }
                    setTag(R.id.logging_key, loggingData?.run { parseLoggingVo(this) })
                }
        }
    }

    /**
     * Requires the view to be shown and some part of it to be visible with a bottom edge below the
     * window's top.
     */
    private fun isViewShownOnScreen(view: View): Boolean = view.isShown &&
            Rect().let { rect -> view.getGlobalVisibleRect(rect) && rect.bottom > 0 }

    private fun captureStickyLogging(view: RecyclerView?) {
        if (pendingLogging == null) {
            // Visibility is checked on the list item at stickyPosition, while the logging comes
            // from the separate header view's tag.
            view?.findViewHolderForAdapterPosition(stickyPosition)?.also { holder ->
                if (isViewShownOnScreen(holder.itemView)) {
                    pendingLogging = stickyHeaderView?.getTag(R.id.logging_key) as? LoggingVO
                }
            }
        }
    }

    override fun calcStickyHeaderVisibility(
        view: RecyclerView?,
        gnbController: GnbAppBarController,
        fItemCount: Int,
        yTranslation: Int,
    ) {
        captureStickyLogging(view)
        val isStickyPositionReached = isStickyPositionReached(view, gnbController, fItemCount)
        val isPushOutVisible = isPushOutVisible(view, gnbController, fItemCount)
        // Example: stickyPosition 4 and pushOutPosition 10 give maxScrollStep 12.
        if (pushOutPosition > 0) {
            maxScrollStep = 2 * (pushOutPosition - stickyPosition)
        }
        // Example: 30 items with stickyPosition 4 give scrollableCount 52, so visibleItemCount
        // becomes min(52, 12) = 12. Position 0 is skipped here.
        if (stickyPosition in 1..<fItemCount) {
            val scrollableCount = 2 * (fItemCount - stickyPosition)
            visibleItemCount = minOf(scrollableCount, maxScrollStep)
        }
        // scrolledItemCount only grows, keeping the largest visibleItemCount seen.
        if (scrolledItemCount < visibleItemCount) {
            scrolledItemCount = visibleItemCount
        }
        val shouldShowSticky = isStickyPositionReached && !isPushOutVisible
        // The container is set only when its current visibility differs from the wanted state.
        if ((gnbController.getStickyHeaderContainer().visibility == View.VISIBLE) != shouldShowSticky) {
            gnbController.setStickyHeaderVisible(isStickyPositionReached && !isPushOutVisible)
        }
    }

    override fun checkStickyHeader(productList: List<Any>, context: Context?, gnbController: GnbAppBarController) {
        productList.forEachIndexed { index, item ->
            val basicEntity = item as CommonListEntity
            // The view type check comes first, so a HeaderOnlyEntity or UWidgetEntity with that
            // type is treated as the filter shortcut. Only items that match no branch feed
            // updatePushOutPosition.
            when {
                basicEntity.commonViewType == stickyFloatingViewType -> attachFilterShortcutSticky(index, gnbController)
                basicEntity is HeaderOnlyEntity -> attachHeaderOnlySticky(basicEntity, index, context, gnbController)
                basicEntity is UWidgetEntity -> attachWidgetSticky(basicEntity, index, context, gnbController)
                else -> updatePushOutPosition(basicEntity as? ListItemEntity, index, productList)
            }
        }
    }

    override fun clear() {
        stickyGroupId = ""
        stickyPosition = RecyclerView.NO_POSITION
        pushOutPosition = RecyclerView.NO_POSITION
        pendingLogging = null
    }

    override fun log() {
        // Passes null when no logging was captured. The counts go into the exposure schema's
        // mandatory map, and into the first bypass schema inside the block given to
        // FeatureControl.createFeature.
        ComponentLogFacade.sendExposureLogs(
            pendingLogging?.also { logging ->
                logging.exposureSchema?.mandatory?.apply {
                    put("numScrolledToItems", scrolledItemCount)
                    put("numVisibleItems", visibleItemCount)
                }
                FeatureControl.createFeature("PEQA-59992") {
                    logging.loggingBypass?.exposureSchemas?.getOrNull(0)?.mandatory?.apply {
                        put("numScrolledToItems", scrolledItemCount)
                        put("numVisibleItems", visibleItemCount)
                    }
                }
            },
        )
    }

    companion object
}
