/*
 * Tab selector widgets share this base: a vertical LinearLayoutCompat whose subclasses supply a
 * delegate that holds the child views (item list, dividers, title, messages, title flexbox).
 * Callers push content, spacing and divider styles through the setters here, and each setter
 * writes onto the matching delegate view. The item list's adapter is attached lazily by
 * andInitAdapter, which also wires the shared selection listener. That listener remembers the
 * previous tab so that each selection rebinds only the old and new rows, and it optionally scrolls
 * the new tab to the center. preMeasure binds items into throwaway holders to find the tallest
 * row. Exposure logs for some title items are held back by pre-draw listeners until the view is
 * fully on screen.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.graphics.Rect
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.logging.DefaultULoggingSender
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.applyUDynamicLayout
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActionServiceProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.CenterLinearLayoutManager
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.ATFImageLoadingCoordinator
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.CommonTabItemViewHolder
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.OnTabSelectedListener
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.TabSelectorListItemAdapter
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import dagger.hilt.android.EntryPointAccessors

abstract class BaseTabSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle),
    ContextEventHelper,
    FoldStateHolder {

    init {
        // Vertical orientation stacks the title, messages, dividers and list that subclasses add
        // as children.
        this.orientation = VERTICAL
    }

    var theme: Theme? = null
    /**
     * Always WRAP_CONTENT. preMeasure passes it as the size of its AT_MOST width spec.
     */
    val itemWidth: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * 2^30 - 1 = 1073741823 is the largest size a MeasureSpec can carry, because its top two bits
     * hold the mode. preMeasure uses it as an effectively unbounded AT_MOST height.
     */
    private val maxMeasureHeight = (1 shl 30) - 1
    private val itemLimit = 30

    override var foldState: Boolean = false
    /**
     * Set only by setAutoCenter. The selection listener reads it to decide whether to scroll the
     * chosen tab.
     */
    private var autoCenter = false

    abstract var delegate: TabSelectorViewDelegate

    /**
     * Both managers are created once, and setAutoCenter swaps between them. The listener always
     * scrolls with centerLayoutManager, so centering only has effect while that manager is the one
     * attached.
     */
    private val centerLayoutManager = CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * The listener keeps the last tab and its position so that a new selection clears and rebinds
     * only that one previous row, rather than refreshing the whole list.
     */
    var tabSelectedListener: OnTabSelectedListener = object : OnTabSelectedListener {
        private var lastTab: CommonTabItemDTO? = null
        // -1 means no tab is remembered yet. onTabSelect then skips the notify for the old row,
        // and reset returns the listener to this state.
        private var lastPosition: Int = -1

        // True only when the ATF image loading test is on and the adapter's tabType is
        // IMAGE_INSIDE_RECTANGLE_TEXT_OUTSIDE. In that case the listener jumps with scrollToCenter
        // instead of a smooth scroll.
        private fun isImageInsideRectangleTextOutside(): Boolean {
            return SdpABTestMap.isAtfImageLoadingEnabled() && (adapter.tabType == TabSelectorType.IMAGE_INSIDE_RECTANGLE_TEXT_OUTSIDE)
        }

        // Records the initial selection without unselecting anything or notifying the adapter. The
        // next onTabSelect then clears this tab's flag.
        override fun onTabInit(tabDTO: CommonTabItemDTO, position: Int) {
            lastTab = tabDTO
            this.lastPosition = position
            delegate.itemListView?.run {
                if (autoCenter) {
                    if (isImageInsideRectangleTextOutside()){
                        centerLayoutManager.scrollToCenter(this, position)
                    } else{
                        centerLayoutManager.smoothScrollToPositionSilently(this, RecyclerView.State(), position)
                    }
                }
            }
        }

        override fun onTabItemClick(view: View, tabDTO: CommonTabItemDTO, clickPosition: Int) {
            // The clicked index goes into the implicit click log as the "index" parameter,
            // alongside the tab's value name.
            val param = arrayOf(Pair("index", clickPosition))
            ImplicitLoggingUtil.logImplicitClick(view, param, "ATTRIBUTE_ITEM", tabDTO.getValueName())
        }

        // Example: tab 0 is selected, then tab 2 is chosen. Tab 0's flag is cleared and row 0 is
        // rebound, tab 2's flag is set and row 2 is rebound, and lastPosition becomes 2.
        // Reselecting the same tab sets the flag false and then true, and it notifies the same row
        // twice.
        override fun onTabSelect(tabDTO: CommonTabItemDTO, selectedPosition: Int) {
            if (SdpABTestMap.isAtfImageLoadingEnabled()) {
                // The coordinator is keyed by the canonical key of this screen's contextHash, the
                // same key the scroll listener uses.
                val containerId = ProductDetailInstanceManager.canonicalKey(contextHash)
                ATFImageLoadingCoordinator.onTabSelected(containerId)
            }
            // Copies the property into a local so that the null check smart-casts, since the
            // property is a mutable var.
            val lastTab = lastTab
            if (lastTab != null) {
                lastTab.selected = false
            }
            if (lastPosition != -1) {
                // A non-null payload (Unit) makes RecyclerView do a partial rebind of the existing
                // holder instead of cross-fading in a new holder.
                adapter.notifyItemChanged(lastPosition, Unit)
            }

            tabDTO.selected = true
            adapter.notifyItemChanged(selectedPosition, Unit)

            // The remembered tab must be updated after both notifications, so that the next
            // selection clears this tab and not an older one.
            this.lastTab = tabDTO
            this.lastPosition = selectedPosition
            delegate.itemListView?.run {
                if (autoCenter) {
                    if (isImageInsideRectangleTextOutside()){
                        centerLayoutManager.scrollToCenter(this, selectedPosition)
                    } else{
                        centerLayoutManager.smoothScrollToPosition(this, RecyclerView.State(), selectedPosition)
                    }
                }
            }
        }

        // Only forgets the remembered tab. Its selected flag stays true, so the next selection
        // will not clear it or rebind its row.
        override fun reset() {
            lastTab = null
            lastPosition = -1
        }
    }

    protected val adapter = TabSelectorListItemAdapter()
    /**
     * Attaches the adapter and listener only while the list has no adapter, so repeated reads do
     * not add the scroll listener twice. If itemListView is null, nothing is attached, but the
     * adapter is still returned.
     */
    val andInitAdapter: TabSelectorListItemAdapter
        get() {
            if (delegate.itemListView?.adapter == null) {
                adapter.tabSelectedListener = tabSelectedListener
                delegate.itemListView?.adapter = adapter

                if (SdpABTestMap.isAtfImageLoadingEnabled()) {
                    addScrollListener()
                }
            }
            return adapter
        }

    open fun isSelectable(): Boolean = false
    open fun isFixedWidth(): Boolean = false
    open fun isScrollable(): Boolean = true
    open fun isPreMeasureDefault(): Boolean = false
    open fun isAnimated(): Boolean = false
    open fun isNestedScrollDefault(): Boolean = false

    open fun applyTheme(theme: Theme?) {}
    open fun onDataRefresh() {}

    open fun onItemBound(data: TabSelectorItemDTO, position: Int) {}

    open fun createLayoutManager(data: TabSelectorItemDTO): RecyclerView.LayoutManager? = null

    open fun onMeasureChanged(width: Int, height: Int) {}

    open fun onRefresh() {}

    fun setAutoCenter(autoCenter: Boolean) {
        // The flag is stored even when itemListView is null. Only the layout manager swap depends
        // on the list existing.
        this.autoCenter = autoCenter

        delegate.itemListView?.layoutManager =
            if (autoCenter) centerLayoutManager else linearLayoutManager
    }

    /**
     * Dragging or settling marks the container visible in the coordinator, and reaching idle marks
     * it not visible. Other scroll states change nothing.
     */
    private fun addScrollListener() {
        delegate.itemListView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val lcContainerId = ProductDetailInstanceManager.canonicalKey(contextHash)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        ATFImageLoadingCoordinator.setVisible(lcContainerId, false)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        ATFImageLoadingCoordinator.setVisible(lcContainerId, true)
                    }
                }
            }
        })
    }

    /**
     * Returns the tallest item height, reusing cached item heights unless [checkPreMeasured] forces a new measure.
     */
    fun TabSelectorItemDTO.preMeasure(checkPreMeasured: Boolean = isPreMeasureDefault()): Int {
        // The FrameLayout is never attached. It only gives onCreateViewHolder a parent to inflate
        // against.
        val parent = FrameLayout(context)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(itemWidth,View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(maxMeasureHeight, View.MeasureSpec.AT_MOST)
        // One holder per view type, reused for every item of that type during this pass.
        val viewHolders = mutableMapOf<Int, CommonTabItemViewHolder>()
        var maxHeight = 0

        // The loop counts the adapter's items but reads cached heights from the receiver's items.
        // When the receiver has fewer items, getOrNull yields 0, which forces a measure, and the
        // measured height is not stored.
        for (index in 0 until adapter.itemCount) {
            val preCalculatedHeight = this.items?.getOrNull(index)?.preMeasuredHeight ?: 0

            // Example: cached heights [0, 120, 80] with checkPreMeasured false. Item 0 is measured
            // (say 100), and items 1 and 2 use their cache, so the result is 120. With
            // checkPreMeasured true, all three are measured and stored again.
            if (preCalculatedHeight > 0 && !checkPreMeasured) {
                maxHeight = maxOf(maxHeight, preCalculatedHeight)
            } else {
                val holder = getOrCreateViewHolder(adapter, viewHolders, index, parent)
                measureItem(adapter, holder, index, widthSpec, heightSpec)

                val measuredHeight = holder.itemView.measuredHeight
                maxHeight = maxOf(maxHeight, measuredHeight)
                this.items?.getOrNull(index)?.preMeasuredHeight = measuredHeight
            }
        }
        return maxHeight
    }

    private fun getOrCreateViewHolder(
        adapter: TabSelectorListItemAdapter,
        viewHoldersByType: MutableMap<Int, CommonTabItemViewHolder>,
        index: Int,
        parent: ViewGroup
    ): CommonTabItemViewHolder {
        // The first index of a given view type creates a holder, and later indices of that type
        // rebind the same one.
        val viewType = adapter.getItemViewType(index)
        return viewHoldersByType.getOrPut(viewType) {
            adapter.onCreateViewHolder(parent, viewType).also {
                viewHoldersByType[viewType] = it
            }
        }
    }


    /**
     * Binds and measures a single item off screen for preMeasure.
     */
    private fun measureItem(adapter: TabSelectorListItemAdapter, holder: CommonTabItemViewHolder, index: Int, widthSpec: Int, heightSpec: Int) {
        // The flag is raised before binding and lowered after measuring, so that the item's bind
        // can tell a measuring pass from a real one.
        adapter.getItems()?.getOrNull(index)?.isPreMeasure = true
        adapter.onBindViewHolder(holder, index)

        holder.itemView.measure(widthSpec, heightSpec)

        adapter.getItems()?.getOrNull(index)?.isPreMeasure = false
    }

    /**
     * Adds only when the list has no decoration yet. A second call therefore does not stack
     * decorations, and any different decoration passed later is ignored.
     */
    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        delegate.itemListView?.run {
            if (itemDecorationCount == 0) {
                addItemDecoration(itemDecoration)
            }
        }
    }

    /**
     * Removes only the decoration at index 0. An empty list or a null itemListView is a no-op.
     */
    fun removeFirstItemDecoration() {
        delegate.itemListView?.run {
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
        }
    }

    fun resetTabSelection() {
        tabSelectedListener.reset()
    }

    fun setTopDividerMargin(start: Float, top: Float, end: Float, bottom: Float) {
        setViewMargins(delegate.topDivider, start, top, end, bottom)
    }

    fun setBottomDividerMargin(start: Float, top: Float, end: Float, bottom: Float) {
        setViewMargins(delegate.bottomDivider, start, top, end, bottom)
    }

    fun setTopMessagePadding(start: Float, top: Float, end: Float, bottom: Float) =
        setViewPadding(delegate.topMessageView, start, top, end, bottom)

    fun setBottomMessagePadding(start: Float, top: Float, end: Float, bottom: Float) =
        setViewPadding(delegate.bottomMessageView, start, top, end, bottom)

    fun setTitleViewPadding(start: Float, top: Float, end: Float, bottom: Float) =
        setViewPadding(delegate.titleView, start, top, end, bottom)

    fun setTitleLayoutPadding(start: Float, top: Float, end: Float, bottom: Float) =
        setViewPadding(delegate.titleLayout, start, top, end, bottom)

    fun setCollapseLayoutPadding(start: Float, top: Float, end: Float, bottom: Float) =
        setViewPadding(delegate.collapseLayout, start, top, end, bottom)

    fun setItemContainerPadding(start: Float, top: Float, end: Float, bottom: Float) =
        setViewPadding(delegate.itemContainerView, start, top, end, bottom)

    fun setFixedSeeAllButtonPadding(start: Float, top: Float, end: Float, bottom: Float) =
        setViewPadding(delegate.fixedSeeAllButton, start, top, end, bottom)

    fun setItemListPadding(start: Float, top: Float, end: Float, bottom: Float) =
        setViewPadding(delegate.itemListView, start, top, end, bottom)

    /**
     * A null style hides the divider. Otherwise the style is applied and the divider is shown.
     */
    fun setTopDivider(startStyle: Divider.Style?) {
        applyDividerStyle(startStyle, delegate.topDivider)
    }

    fun setBottomDivider(startStyle: Divider.Style?) {
        applyDividerStyle(startStyle, delegate.bottomDivider)
    }

    private fun applyDividerStyle(
        startStyle: Divider.Style?,
        divider: Divider?
    ) {
        if (startStyle != null) {
            divider?.applyStyle(startStyle)
            divider?.visible()
        } else {
            divider?.gone()
        }
    }

    /**
     * Values are in dp and converted to pixels. Views whose layout params are not
     * MarginLayoutParams are left unchanged.
     */
    fun setViewMargins(view: View?, start: Float, top: Float, end: Float, bottom: Float) {
        (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            start.dpToPx(context),
            top.dpToPx(context),
            end.dpToPx(context),
            bottom.dpToPx(context)
    )
    }

    /**
     * Values are in dp. A null view makes the call a no-op that returns null.
     */
    fun setViewPadding(view: View?, start: Float, top: Float, end: Float, bottom: Float) =
        view?.setPadding(
            start.dpToPx(context),
            top.dpToPx(context),
            end.dpToPx(context),
            bottom.dpToPx(context)
        )

    /**
     * A null receiver or context converts to 0 pixels.
     */
    private fun Float?.dpToPx(context: Context?): Int {
        return if (this != null && context != null) {
            dpToPixels(this, context)
        } else {
            0
        }
    }

    /**
     * A null view does nothing. A null or empty list hides the view. Otherwise the rich text is
     * rendered and the view is shown.
     */
    fun bindRichText(item: List<RichTextItemVO<*>>?, view: TextView?) {
        if (view == null) return
        if (!item.isNullOrEmpty()) {
            view.renderRichTextWithFlag(item)
            view.visible()
        } else {
            view.gone()
        }
    }

    /**
     * A unified layout (uvo) takes precedence over flexboxData. The uvo path leaves visibility
     * unchanged, while the flexboxData path shows the flexbox, and both being null hides it. The
     * uvo path builds a fresh dependencies provider on each call, with CustomizedULoggingSender,
     * so REAL_EXPOSURE_LOG impressions take the deferred path.
     */
    fun setTitleFlexbox(uvo: UDynamicLayoutVO?, flexboxData: FlexBoxVO?) {
        if (delegate.titleFlexbox == null) return
        if (uvo != null) {
            delegate.titleFlexbox?.let { flexbox ->
                flexbox.applyUDynamicLayout(uvo, accumulatedHateosListeners = true, dependenciesProvider = DependenciesProviderImpl(
                    commonGsonProvider = EntryPointAccessors.fromApplication(
                                context,
                                CommonUiModuleEntryPoint::class.java
                            ).commonGsonProvider,
                    protocol = Protocol.UNIFIED_PROTOCOL,
                    actionServiceProvider = getActionServiceProvider().get(ActionHandleService::class.java) as ActionHandleService,
                    logSender = CustomizedULoggingSender(),
                    rdsCustomExtensionServiceProvider = getActionServiceProvider()))
            }
        } else {
            if (flexboxData == null) {
                delegate.titleFlexbox?.gone()
            } else {
                // onFlexBoxItemCreated runs for each item view created from flexboxData, which is
                // how the review popup items get their exposure listeners.
                delegate.titleFlexbox?.applyDataModel(
                    flexboxData,
                    onDynamicViewItemViewCreated = ::onFlexBoxItemCreated,
                    rdsCustomExtensionServiceProvider = getActionServiceProvider(),
                    matchParentWidth = true,
                    isNested = false
                )
                delegate.titleFlexbox?.visible()
            }
        }
    }

    fun setTitleImage(image: ProductDetailImage?) {
        delegate.titleImageView?.run {
            // A null image hides the view. Otherwise the view is shown before loading, so the
            // image has a visible target.
            if (image == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                ProductDetailUtil.loadImage(this, image, null)
            }
        }
    }

    fun setTitle(item: List<RichTextItemVO<*>>?) =
        bindRichText(item, delegate.titleView)

    fun setTopMessage(item: List<RichTextItemVO<*>>?) =
        bindRichText(item, delegate.topMessageView)

    fun setBottomMessage(item: List<RichTextItemVO<*>>?) =
        bindRichText(item, delegate.bottomMessageView)

    fun setItemListContentHeight(contentHeight: Int) {
        delegate.itemListView?.run {
            layoutParams?.run {
                // The height includes the list's own vertical padding, for example 100 + 8 + 8 =
                // 116 px. A list without layout params is left unchanged.
                height = contentHeight + paddingTop + paddingBottom
            }
        }
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        delegate.itemListView?.layoutManager = layoutManager
    }

    fun setNestedScroll(isNestedScroll: Boolean) {
        delegate.itemListView?.isNestedScrollingEnabled = isNestedScroll
    }

    fun setItemListVisible(isVisible: Boolean) {
        delegate.itemListView?.run {
            if (isVisible) visible() else gone()
        }
    }

    // Sends the item's exposure log once the view is fully visible on screen.
    private fun onFlexBoxItemCreated(id: String?, dynamicViewItemVO: DynamicViewItemVO<*>?, view: View?) {
        if (view == null || id.isNullOrBlank()) {
            return
        }

        // Only these two ids get listeners. They differ only in the item type cast to read the
        // logging data, and a failed cast passes null to the facade.
        if (id == "SDP_REVIEW_POPUP") {

            // 1f means the visible rect's height must equal the full measured height. Example:
            // measured 200 px with 150 px on screen does not log, and the log waits until all 200
            // px show.
            val threshold = 1f

            val listener = object : ViewTreeObserver.OnPreDrawListener {
                // Returns true so that drawing always proceeds. After the first fully visible
                // frame, the listener removes itself, so the log is sent once per registration.
                override fun onPreDraw(): Boolean {
                    val r = Rect()
                    val onScreen: Boolean = view.getGlobalVisibleRect(r)
                    val totalViewArea = r.width() * r.height()
                    val minVisibleHeight = (view.measuredHeight * threshold).toInt()
                    val isVisible: Boolean = view.isShown && view.visibility == View.VISIBLE && onScreen && totalViewArea > 0 && r.height() >= minVisibleHeight
                    if (isVisible) {
                        val data = (dynamicViewItemVO as? RdsTextViewDynamicViewItemVO)?.getData()?.logging
                        ComponentLogFacade.sendExposureLogsForObject(data)
                        val observer = view.viewTreeObserver
                        observer?.removeOnPreDrawListener(this)
                    }
                    return true
                }
            }
            val observer = view.viewTreeObserver
            observer?.addOnPreDrawListener(listener)

            // Detaching from the window removes the pre-draw listener, so a view that leaves the
            // screen before it is fully shown stops being checked.
            view.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {}

                override fun onWindowDetached() {
                    val viewTreeObserver = view.viewTreeObserver
                    viewTreeObserver?.removeOnPreDrawListener(listener)
                }
            })
        } else if (id == "SDP_REVIEW_POPUP_V2") {

            // Same full-height rule as above: the whole measured height must be on screen.
            val threshold = 1f

            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val r = Rect()
                    val onScreen: Boolean = view.getGlobalVisibleRect(r)
                    val totalViewArea = r.width() * r.height()
                    val minVisibleHeight = (view.measuredHeight * threshold).toInt()
                    val isVisible = view.isShown && view.visibility == View.VISIBLE && onScreen && totalViewArea > 0 && r.height() >= minVisibleHeight
                    if (isVisible) {
                        // The V2 item carries its logging in FlexBoxDynamicViewItemVO data.
                        val data = (dynamicViewItemVO as? FlexBoxDynamicViewItemVO)?.getData()?.logging
                        ComponentLogFacade.sendExposureLogsForObject(data)
                        val observer = view.viewTreeObserver
                        observer?.removeOnPreDrawListener(this)
                    }
                    return true
                }
            }
            val observer = view.viewTreeObserver
            observer?.addOnPreDrawListener(listener)

            // As above, a window detach drops the pending pre-draw check.
            view.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {}

                override fun onWindowDetached() {
                    val viewTreeObserver = view.viewTreeObserver
                    viewTreeObserver?.removeOnPreDrawListener(listener)
                }
            })
        }
    }

    // Defers "REAL_EXPOSURE_LOG" impressions until the view is fully visible on screen.
    private class CustomizedULoggingSender: DefaultULoggingSender() {
        /**
         * REAL_EXPOSURE_LOG impressions are held until the view is fully visible. Every other
         * behavior goes straight to the default sender.
         */
        override fun onSendComponentImpression(
            behavior: String?,
            tokenData: MutableMap<*, *>?,
            logId: String?,
            legoData: LegoData,
            logging: Any?,
            dependenciesProvider: DependenciesProvider?,
            view: View?
        ) {

            if (behavior == "REAL_EXPOSURE_LOG") {
                val threshold = 1f

                val listener = object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // With a null view, no listener was registered, so this check only guards
                        // the captured reference.
                        if (view != null) {
                            val r = Rect()
                            val onScreen: Boolean = view.getGlobalVisibleRect(r)
                            val totalViewArea = r.width() * r.height()
                            val minVisibleHeight = (view.measuredHeight * threshold).toInt()
                            val isVisible: Boolean = view.isShown && view.visibility == View.VISIBLE && onScreen && totalViewArea > 0 && r.height() >= minVisibleHeight
                            if (isVisible) {
                                // The raw logging object is sent, and tokenData, logId and
                                // legoData are not used on this path.
                                ComponentLogFacade.sendExposureLogsForObject(logging)
                                val observer = view.viewTreeObserver
                                observer?.removeOnPreDrawListener(this)
                            }
                        }
                        return true
                    }
                }
                // If the view is null, no listener is registered and the impression is never sent.
                view?.viewTreeObserver?.addOnPreDrawListener(listener)

                view?.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                    override fun onWindowAttached() {}

                    override fun onWindowDetached() {
                        // Detaching removes the listener, so a view detached before it is ever
                        // fully shown sends no impression.
                        val viewTreeObserver = view?.viewTreeObserver
                        viewTreeObserver?.removeOnPreDrawListener(listener)
                    }
                })
            } else {
                super.onSendComponentImpression(
                    behavior,
                    tokenData,
                    logId,
                    legoData,
                    logging,
                    dependenciesProvider,
                    view)
            }
        }
    }
}
