/*
 * Binds a tab selector view to its data. bindViewHolder resets and themes the selector, then hands
 * off to bindData. bindData sets the title, dividers, messages, layout and list height, fills the
 * adapter, reports the initially selected tab, and shows either the fold header or the plain
 * title. When the selector is folded, the fold state lives either on the selector
 * (clientFoldControl) or in foldData.folded. Each fold click flips that state, redraws through
 * applyFoldState, posts a collapse or expand ActivityEvent on a context-keyed LiveDataBus channel,
 * and sends click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.TabItemView
import com.telvilia.mobile.domain.sdp.util.toDividerStyle
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import kotlin.reflect.KCallable

/**
 * Notifies the tab selected listener of the first selected tab.
 */
fun BaseTabSelector.initSelectedTab(data: TabSelectorItemDTO?) {
    // Null data or null items return without notifying the listener.
    val items = data?.items ?: return
    items.forEachIndexed { index, item ->
        if (item?.selected == true) {
            tabSelectedListener.onTabInit(item, index)
            // forEachIndexed is inline, so this return leaves initSelectedTab itself, and only the
            // first selected item is ever reported.
            return
        }
    }
}

// ==========================================
// Data State Management
// ==========================================

fun BaseTabSelector.bindData(data: TabSelectorItemDTO?, position: Int, isGradientStyle: Boolean) {
    // Null data hides the whole selector and skips all binding, leaving earlier view state as it
    // was.
    if (data == null) {
        gone()
        return
    }

    title = data.title
    titleImage = data.titleImage
    applyTitleMaxLines(data.titleMaxLines)
    this.setTitleFlexbox(data.sduiTitleFlexbox, data.titleFlexbox)
    topDivider = data.divider?.top?.toDividerStyle()
    bottomDivider = data.divider?.bottom?.toDividerStyle()
    // Both messages are cleared first so a recycled view never keeps a message from earlier data.
    topMessage = null
    bottomMessage = null

    // With insertMessageAtTop true the message goes only on top. Otherwise it lands on top,
    // bottom, both or neither, depending on isNestedScrollDefault and isAnimated.
    if (data.insertMessageAtTop == true) {
        topMessage = data.message
    } else {
        if (isNestedScrollDefault()) {
            topMessage = data.message
        }

        if (isAnimated()) {
            bottomMessage = data.message
        }
    }

    // A non-null custom layout manager wins, and autoCenter is only updated when none is returned.
    val customLayoutManager = createLayoutManager(data)
    if (customLayoutManager != null) {
        layoutManager = customLayoutManager
    } else {
        autoCenter = isScrollable()
    }

    if (isFixedWidth()) {
        updateItemListHeight(data)
    }

    //Inflate Tabs
    bindAdapter(data, position, isGradientStyle)
    // Runs after bindAdapter, so the adapter already holds these items when the listener is told
    // about the selected tab.
    initSelectedTab(data)
    // The fold header is used only when foldData exists and the selector is selectable. Otherwise
    // the title is shown and the collapse layout hidden.
    if (data.foldData != null && isSelectable()) {
        showCollapsedFold(data, position)
    } else {
        delegate.titleLayout?.visibility = View.VISIBLE
        delegate.collapseLayout?.visibility = View.GONE
    }

    // 고정된 "전체 보기" 버튼 바인딩
    bindFixedSeeAllButton(data.fixedSeeAllButton, position)
}

fun BaseTabSelector.bindAdapter(data: TabSelectorItemDTO?, position: Int, isGradientStyle: Boolean) {
    val items = data?.items
    val styleType = data?.style
    val spanCount = data?.columnNumber

    // Set before the empty check so the style flag is applied even when the list ends up hidden.
    getAndInitAdapter().useNewStyle = isGradientStyle
    // Null or empty items hide the item list and leave the adapter's other fields untouched.
    if (items?.toList()?.isNotEmpty() == true) {
        setItemListVisible(true)

        getAndInitAdapter().apply {
            this.theme = this@bindAdapter.theme
            this.tabType = styleType.parseType()
            this.spanCount = spanCount
            this.items = items
            this.selectorPosition = position
            // Both flags are computed over the whole list, where null entries count as having
            // nothing.
            this.hasPopularTagInTab = items.hasPopularTag()
            this.hasTextDescriptionInTab = items.hasDisplayableItem()
            this.useNewStyle = isGradientStyle
        }
    } else {
        setItemListVisible(false)
    }
}

/**
 * 고정된 "전체 보기" 버튼을 바인딩합니다.
 *
 * @param seeAllData 전체 보기 버튼 데이터, null이면 버튼 숨김
 * @param position 탭 셀렉터의 위치
 */
private fun BaseTabSelector.bindFixedSeeAllButton(
    seeAllData: CommonTabItemDTO?,
    position: Int
) {
    // Null data hides both the button and the edge gradient beside it.
    if (seeAllData == null) {
        delegate.fixedSeeAllButton?.gone()
        delegate.edgeGradientArea?.gone()
        return
    }

    // 버튼 바인딩
    delegate.fixedSeeAllButton?.apply {
        visible()
        val tabItemView = this as? TabItemView
        // Bound with index 0. If the view is not a TabItemView, the cast yields null and the
        // button stays visible but unbound.
        tabItemView?.bind(seeAllData, 0, null, 0, position)
        (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.setMargins(6.dpToPixels(context), 0, 16.dpToPixels(context), 0)
            // Reassigning layoutParams applies the new margins: 6dp on the left, 16dp on the
            // right, none vertically.
            layoutParams = params
        }
    }

    delegate.fixedSeeAllButton?.let { button ->
        (button as? TabItemView)?.setOnTabSelectedListener(tabSelectedListener)
    }

    delegate.edgeGradientArea?.visible()
}

private fun BaseTabSelector.bindFoldClick(data: TabSelectorItemDTO, position: Int) {
    // Draws the current fold state once, before any click happens.
    applyFoldState(data)

    delegate.collapseLayout?.let { layout ->
        ClickHookDispatcher.setOnClickListener(layout) { view ->
            data.foldData?.let {
                // With clientFoldControl, folded is written from the inverted selector foldState,
                // so both flip together. Otherwise folded alone toggles, with null read as
                // unfolded, so null becomes true on the first click.
                if (it.clientFoldControl == true) {
                    // Fold state is kept by the selector itself
                    it.folded = !foldState
                    foldState = !foldState
                } else {
                    it.folded = !(it.folded ?: false)
                }

                applyFoldState(data)

                if (it.folded == true) {
                    // The event value is the attributeId, posted on a channel chosen by
                    // postActivityEvent.
                    postActivityEvent(ActivityEvent::onCollapseOptionSelector, data.attributeId)
                } else {
                    postActivityEvent(ActivityEvent::onExpandOptionSelector, data.attributeId)
                }

                if (it.folded == true) {
                    // Only the first click schema gets clickValue. It is set after the toggle, so
                    // the log carries the new state.
                    it.logging?.clickSchemas?.getOrNull(0)?.mandatory?.put("clickValue", "collapse")
                } else {
                    it.logging?.clickSchemas?.getOrNull(0)?.mandatory?.put("clickValue", "expand")
                }
                ComponentLogFacade.sendClickLogs(it.logging)
                view.logImplicitClick(
                    arrayOf("index" to position, "folded" to (it.folded ?: false)),
                    "TAB_FOLD"
                )
            }
        }
    }
}

// Posts the value to the ActivityEvent channel bound to this selector's context
private fun BaseTabSelector.postActivityEvent(event: KCallable<*>, value: String?) {
    // Decides below between a synchronous setValue and a queued postValue.
    val isMainThread = Looper.getMainLooper() == Looper.myLooper()
    // contextHash 0 resolves no channel, so the value is dropped, though an off-main call is still
    // reported.
    val liveData = if (contextHash == 0) {
        L.d("EventHelper", "Invalid context hash")
        null
    } else {
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // Key is canonical class name, event name and instance id joined by slashes, with
        // contextInfo appended when ActivityEvent is fragment-scoped.
        var key = ActivityEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.trace(
            "EventHelper",
            javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName +
                "::" + event.name + " [" + key + "]"
        )
        // If the channel is not a BusMutableLiveData the cast gives null and nothing is posted.
        LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String?>
    }
    if (isMainThread) {
        liveData?.setValue(value)
    } else {
        // Off the main thread the value is queued with postValue and an exception is reported to
        // the error collector.
        liveData?.postValue(value)
        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
    }
}

fun TabSelectorAdapter.TabSelectorVH.bindViewHolder(data: TabSelectorItemDTO?, position: Int, width: Int,
                                                    theme: Theme?, isGradientStyle: Boolean) {
    // Item views that are not BaseTabSelector are skipped entirely, including the exposure log.
    val target = itemView as? BaseTabSelector ?: return

    if (data == null) {
        target.gone()

    } else {
        target.visible()
        // Selection is reset before theming and binding so a recycled selector starts clean.
        target.resetTabSelection()
        target.theme = theme
        target.applyTheme(theme)
        target.bindData(data, position, isGradientStyle)
        target.onItemBound(data, position)
        target.onMeasureChanged(position, width)
    }
    // Exposure logs are sent even for null data, passing null logging.
    ComponentLogFacade.sendExposureLogs(data?.logging)
}

fun BaseTabSelector.applyFoldState(data: TabSelectorItemDTO) {
    val foldData = data.foldData

    // Without foldData the view is left unchanged.
    if (foldData == null) return

    val foldImage: ProductDetailImage?
    if (foldData.folded == true) {
        bindRichText(foldData.title, delegate.collapseTitleView)
        bindRichText(foldData.description, delegate.collapseSubtitleView)
        bindRichText(foldData.message, delegate.collapseMessageView)

        // The collapse image shows the selected item's image at 36×36. If no item is selected, its
        // visibility is left as it was.
        if (foldData.hideCollapseImage != true) {
            data.items?.firstOrNull {
                it?.selected == true
            }?.let { item ->
                delegate.collapseImage?.apply {
                    visibility = View.VISIBLE
                    ProductDetailUtil.loadImage(this, ProductDetailImage(36, 36, url = item.image?.url, tintColor = item.image?.tintColor), null)
                }
            }
        }

        // Folded hides the item list and uses foldImage; unfolded shows the list and uses
        // unfoldImage.
        delegate.itemListView?.visibility = View.GONE
        foldImage = foldData.foldImage
        onFold()
    } else {
        // Unfolded uses the selector's own title rather than foldData.title, and the subtitle is
        // bound but then hidden.
        bindRichText(data.title, delegate.collapseTitleView)
        bindRichText(foldData.description, delegate.collapseSubtitleView)
        bindRichText(foldData.message, delegate.collapseMessageView)
        delegate.collapseSubtitleView?.visibility = View.GONE
        delegate.collapseImage?.visibility = View.GONE

        delegate.itemListView?.let {
            it.visibility = View.VISIBLE
            // Queued on the list view so the selected tab is reported after the list has been made
            // visible again.
            it.post { initSelectedTab(data) }
        }
        foldImage = foldData.unfoldImage
        onUnfold()
    }

    delegate.collapseIcon?.let {
        ProductDetailUtil.loadImage(it, foldImage, null)
    }
}

/**
 * True when any non-null item has a popularTag; a null list gives false.
 */
fun List<CommonTabItemDTO?>?.hasPopularTag() = this?.filter { it?.popularTag != null }.isNullOrEmpty().not()

private fun CommonTabItemDTO?.hasDisplayableContent(): Boolean {
    this ?: return false
    // Special items never count as displayable.
    if (specialType != CommonTabItemDTO.SpecialViewType.NOT_SPECIAL) return false
    // An item counts when it has a value name, a non-empty description, or either description
    // attribute.
    return isValueNameNotEmpty() || (description?.length ?: 0) > 0
            || descriptionAttribute != null || descriptionAttribute2 != null
}

fun List<CommonTabItemDTO?>?.hasDisplayableItem() = this?.any { it.hasDisplayableContent() } == true

fun BaseTabSelector.updateItemListHeight(data: TabSelectorItemDTO) {
    var height = 0
    // Any exception leaves height at 0. Heights of 0 or less keep the existing
    // itemListContentHeight.
    try {
        height = calculateItemListHeight(data)
    } catch (ignored: Exception) {
        // height stays 0
    }
    if (height > 0) itemListContentHeight = height
}

fun BaseTabSelector.showCollapsedFold(data: TabSelectorItemDTO, position: Int) {
    delegate.titleLayout?.visibility = View.GONE
    delegate.collapseLayout?.visibility = View.VISIBLE

    // Under clientFoldControl, folded is overwritten with the selector's foldState. This way a
    // rebind shows the selector's state instead of the incoming value.
    val clientFoldControl = data.foldData?.clientFoldControl == true
    if (clientFoldControl) {
        // Sync folded with the selector's fold state
        data.foldData?.folded = foldState
    }

    bindFoldClick(data, position)
    // The fold exposure log is sent on every bind of a foldable selector.
    ComponentLogFacade.sendExposureLogs(data.foldData?.logging)
}

// ECFS-30345 feature flag controls the title max line count
private fun BaseTabSelector.applyTitleMaxLines(lines: Int?) {
    // Picks between the data-driven line count and a fixed single line, depending on the feature
    // flag.
    FeatureControl.runFeatureOrDefault(
        "ECFS-30345",
        { setTitleMaxLines(lines) },
        { resetTitleMaxLines() }
    )
}

// ECFS-30345 Feature flag enable case
private fun BaseTabSelector.setTitleMaxLines(lines: Int?) {
    // Null becomes 1, 0 becomes Int.MAX_VALUE (no limit), negatives like -2 become 1, and 3 stays
    // 3.
    val rawMaxLines = lines ?: 1
    val resolved = when {
        rawMaxLines == 0 -> Int.MAX_VALUE
        rawMaxLines < 0 -> 1
        else -> rawMaxLines
    }
    delegate.titleView?.maxLines = resolved
}

// ECFS-30345 Feature flag disabled(default) case
private fun BaseTabSelector.resetTitleMaxLines() {
    // The data's titleMaxLines is ignored here; the title is always one line.
    val resolved = 1
    delegate.titleView?.maxLines = resolved
}
