/*
 * Binds a list of product options to one of several row views, chosen by a single style string
 * that applies to every row. Callers set style, theme, widths and selection mode first, can
 * pre-measure name, badge and unit-price sizes, and then call setItems. Binding hands each row a
 * selection callback. In local mode the callback updates the selection and redraws rows; otherwise
 * it publishes select and unselect events on a LiveDataBus channel keyed by the hosting context.
 * The selected item and its index are kept together and reset on every setItems call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.OptionTableListViewDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.DisplayUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.itemview.BaseTableOptionItem
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.itemview.TableOptionItemTwoColumnView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.TableOptionItemLongAttributeView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.TableOptionItemThumbnailFlexboxView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.TableOptionItemThumbnailTwoColumnView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.TableOptionItemThumbnailView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.TableOptionItemView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.TableOptionItemWithRoundBorderView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil.logImplicitClick
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KCallable

class TableOptionListViewAdapter : RecyclerView.Adapter<TableOptionListViewAdapter.VH>(), ContextEventHelper {
    /**
     * Selected item and its index change together; both are cleared when no item is selected.
     */
    private var selectedItem: OptionItemInfo? = null
    private var isLastItemBorderless = false
    /**
     * Set as a side effect of onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    private var hostContext: Context? = null
    private var items: List<OptionItemInfo?>? = null
    private var fixedWidth: Int? = null
    private var nameWidth: Int? = null
    /**
     * nameWidth and badgeWidth are filled only by the preMeasure methods; binding uses the larger
     * of the two.
     */
    private var badgeWidth: Int? = null
    /**
     * Null until measureUnitPriceOverflow runs, and set back to null when the DTO has no height
     * limit.
     */
    private var unitPriceOverflow: Boolean? = null
    private var viewStyle: String? = null
    /**
     * When true, selection is handled inside the adapter; when false, it is published as bus
     * events.
     */
    private var useLocalSelection: Boolean = false
    private var selectedIndex: Int = RecyclerView.NO_POSITION
    private var theme : Theme? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    object Style {
        const val TWO_LINES_NAME = "TWO_LINES_NAME"
        const val MULTY_LINES_NAME_V2_REORDER = "MULTY_LINES_NAME_V2_REORDER"
        const val MULTY_LINES_NAME = "MULTY_LINES_NAME"
        const val IMAGE_THUMBNAIL_TWO_COLUMN = "IMAGE_THUMBNAIL_TWO_COLUMN"
        const val IMAGE_THUMBNAIL = "IMAGE_THUMBNAIL"
        const val IMAGE_THUMBNAIL_FLEXBOX = "IMAGE_THUMBNAIL_FLEXBOX"
        const val LABEL_WITH_ROUND_BORDER = "LABEL_WITH_ROUND_BORDER"
    }

    /**
     * All positions share one type taken from viewStyle, so holders built for one style are not
     * reused for another; unknown or null styles map to 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewStyle) {
            Style.TWO_LINES_NAME -> 1
            Style.MULTY_LINES_NAME -> 2
            Style.IMAGE_THUMBNAIL_TWO_COLUMN -> 4
            Style.IMAGE_THUMBNAIL -> 3
            Style.MULTY_LINES_NAME_V2_REORDER -> 5
            Style.IMAGE_THUMBNAIL_FLEXBOX -> 8
            Style.LABEL_WITH_ROUND_BORDER -> 9
            else -> 0
        }
    }

    override fun provideContext(): Context? {
        return this.hostContext
    }

    /**
     * The view is built from viewStyle rather than viewType; the two agree because both come from
     * the same style.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = createItemView(parent.context)
        hostContext = parent.context

        return VH(view)
    }

    private fun createItemView(context: Context): View {
        return when (viewStyle) {
            Style.TWO_LINES_NAME -> TableOptionItemView(context, nameMaxLines = 2)
            Style.MULTY_LINES_NAME -> TableOptionItemTwoColumnView(context)
            Style.IMAGE_THUMBNAIL_TWO_COLUMN -> TableOptionItemThumbnailTwoColumnView(context)
            Style.IMAGE_THUMBNAIL -> TableOptionItemThumbnailView(context)
            Style.MULTY_LINES_NAME_V2_REORDER -> TableOptionItemLongAttributeView(context)
            Style.IMAGE_THUMBNAIL_FLEXBOX -> TableOptionItemThumbnailFlexboxView(context)
            Style.LABEL_WITH_ROUND_BORDER -> TableOptionItemWithRoundBorderView(context)
            else -> TableOptionItemView(context)
        }
    }

    /**
     * Resets the selection from the new list and redraws everything, so local selection state
     * never carries over between lists.
     */
    fun setItems(list: List<OptionItemInfo?>?) {
        this.items = list

        selectInitialItem(list)

        notifyDataSetChanged()
    }

    /**
     * The first item flagged selected wins; return@also leaves the lambda and stops the scan.
     */
    private fun selectInitialItem(list: List<OptionItemInfo?>?){
        selectedItem = null
        selectedIndex = RecyclerView.NO_POSITION
        list?.also { optionItemList ->
            optionItemList.forEachIndexed { index, item ->
                if (item?.selected == true) {
                    selectedItem = item
                    selectedIndex = index
                    return@also
                }
            }
        }
    }

    /**
     * The value is stored as fixedWidth and passed unchanged to every bind.
     */
    fun setFixedWidth(nameWidth: Int?) {
        this.fixedWidth = nameWidth
    }

    fun setUseLocalSelection(value: Boolean){
        this.useLocalSelection = value
    }

    fun setViewStyle(viewStyle: String?) {
        this.viewStyle = viewStyle
    }

    fun setTheme(theme: Theme?) {
        this.theme = theme
    }

    /**
     * 미리 Flexbox 형태로 측정하여 고정된 값을 사용합니다.
     */
    fun preMeasureBadgeWidth(context: Context, list: List<OptionItemInfo?>?) {
        // One FlexboxLayout is reused for every item, and each item's badge group replaces the
        // previous one before measuring.
        val flexboxLayout = FlexboxLayout(context)
        val containerParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // largest size a MeasureSpec can carry
        val unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(
            (1 shl 30) - 1, View.MeasureSpec.AT_MOST
        )
        flexboxLayout.layoutParams = containerParams
        val maxBadgeWidth = list?.let {
            list.asSequence().map {
                flexboxLayout.applyDataModel(it?.topBadgeGroupInfoAboveItemName)
                flexboxLayout.measure(unspecifiedSpec, unspecifiedSpec)
                flexboxLayout.measuredWidth
            }.maxOfOrNull {
                it
            }
        } ?: 0
        // The result is capped at 104dp; at density 2, a widest badge of 250px becomes min(250,
        // 208) = 208. A zero result leaves any earlier badgeWidth unchanged.
        val limitedWidth = min(maxBadgeWidth, 104.dpToPixels(context))
        if (limitedWidth > 0) {
            badgeWidth = limitedWidth
        }
        L.info(TAG, "preMeasure badge container, $badgeWidth")
    }

    /**
     * 가장 긴 Text 를 기준으로 고정된 너비를 설정합니다.
     */
    fun preMeasureNameWidth(
        context: Context,
        itemWidth: String?,
        maxWidth: Int?,
        items: List<OptionItemInfo?>?,
    ) {
        // Skipped when an explicit item width or a positive max width is given, so nameWidth keeps
        // its earlier value.
        if (!itemWidth.isNullOrEmpty()) {
            return
        }
        if ((maxWidth ?: 0) > 0) {
            return
        }

        val attrView = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            maxLines = 1
        }

        val widthPx = items?.let {
            items.asSequence().map { item ->
                attrView.also {
                    SdpTextUtil.setPlainText(it, item?.itemBasicInfo?.itemName)
                    // measure(0, 0) passes UNSPECIFIED specs, so each name is measured at its
                    // natural single-line width.
                    attrView.measure(0, 0)
                }.measuredWidth
            }.maxOfOrNull { it }
        } ?: 0

        L.info(TAG, "preMeasureNameWidth, $widthPx, ${Px.toDp(widthPx, context)}")
        // The widest name is clamped to the range 60dp to 100dp; at density 2, 150px stays 150,
        // 90px becomes 120 and 260px becomes 200. An empty list still yields 60dp.
        val result = min(
            max(widthPx, 60.dpToPixels(context)),
            100.dpToPixels(context)
        )
        L.info(TAG, "preMeasureNameWidth, $result, ${Px.toDp(result, context)}")

        if (result > 0) {
            nameWidth = result
        }
    }

    /**
     * 단가텍스트 측정
     */
    fun measureUnitPriceOverflow(context: Context, item: OptionTableListViewDTO) {
        // Measures only the first option's row at screen width minus 32dp and reports true when
        // that row is shorter than the height limit plus 28dp. With a limit of 40 that threshold
        // is 68dp.
        unitPriceOverflow = item.moveUnitPriceHeightLimit?.let { heightLimit ->
            val unspecifiedHeight = View.MeasureSpec.makeMeasureSpec(
                (1 shl 30) - 1, View.MeasureSpec.AT_MOST
            )
            val maxWidth = DisplayUtil.getScreenWidth(context)
            val exactlyWidth = View.MeasureSpec.makeMeasureSpec(
                (maxWidth - 32).dpToPixels(context), View.MeasureSpec.EXACTLY
            )
            val viewToMeasure = FrameLayout(context)
            // items are measured with the overflow layout applied
            unitPriceOverflow = true
            val headHeight = item.optionList?.mapIndexed { index, optionItemInfo ->
                optionItemInfo?.let {
                    // Calling onCreateViewHolder here also sets hostContext and builds the row for
                    // the current viewStyle.
                    val viewHolder = onCreateViewHolder(viewToMeasure, 0).also {vh ->
                        bindHolderItem(vh, index, it)
                    }
                    viewHolder.itemView.also {
                        it.measure(exactlyWidth, unspecifiedHeight)
                    }.measuredHeight
                } ?: 0
            }?.first() ?: 0

            headHeight < (heightLimit.toInt() + 28).dpToPixels(context)
        }
    }

    fun setLastItemBorderless(value:Boolean){
        this.isLastItemBorderless = value
    }

    /**
     * Only flags the final position, and only when borderless mode is on.
     */
    private fun isLastItem(position: Int) = isLastItemBorderless && position == itemCount - 1

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items?.get(position)
        // Takes the wider of the measured name and badge widths; for example, 180px and 200px give
        // 200. The value is null when neither is positive, so rows fall back to their own sizing.
        val actualBadgeWidth = max(nameWidth ?: 0, badgeWidth ?: 0).takeIf { it > 0 }
        if (useLocalSelection) {
            // Local mode clears the old selection, marks the new one and redraws both rows with a
            // Unit payload. It redraws the bound position rather than changedIndex.
            holder.bind(item, position, isLastItem(position), fixedWidth,  actualBadgeWidth, { changedItem, changedIndex ->
                if (selectedItem != null && selectedIndex != RecyclerView.NO_POSITION) {
                    selectedItem?.selected = false
                    notifyItemChanged(selectedIndex, Unit)
                }
                changedItem.selected = true
                selectedItem = changedItem
                selectedIndex = changedIndex
                notifyItemChanged(position, Unit)

                holder.itemView.logImplicitClick(type = "LIST_ITEM", vendorItemId = item?.itemBasicInfo?.vendorItemId)
            }, unitPriceOverflow, theme)
        } else {
            // Bus mode updates the selected flags and the adapter state but redraws no rows; the
            // unselect event is posted before the select event.
            holder.bind(item, position, isLastItem(position), fixedWidth, actualBadgeWidth, { changedItem, changedIndex ->
                if (selectedItem != null && selectedIndex != RecyclerView.NO_POSITION) {
                    selectedItem?.selected = false
                    postOptionItemEvent(ActivityEvent::onUnSelectOptionItem, selectedItem)
                }
                changedItem.selected = true
                selectedItem = changedItem
                selectedIndex = changedIndex
                postOptionItemEvent(ActivityEvent::onSelectOptionItem, changedItem)

                holder.itemView.logImplicitClick(type = "LIST_ITEM", vendorItemId = item?.itemBasicInfo?.vendorItemId)
            }
            , unitPriceOverflow, theme)
        }
    }

    /**
     * Posts the option item to the event bus; off the main thread the value is posted and the call is reported.
     */
    private fun postOptionItemEvent(event: KCallable<*>, value: OptionItemInfo?) {
        // On the main thread, value is set synchronously so observers get it at once. Otherwise
        // postValue queues it and the off-thread call is reported as an exception.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findOptionItemEvent(event)?.value = value
        } else {
            findOptionItemEvent(event)?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun findOptionItemEvent(event: KCallable<*>): LiveDataBus.BusMutableLiveData<OptionItemInfo?>? {
        // contextHash comes from ContextEventHelper; zero means no usable host, so no event is
        // sent.
        if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // The channel key is the ActivityEvent canonical name, the event name and the instance id,
        // joined with slashes. Fragment scope appends contextInfo so each fragment gets its own
        // channel.
        var key = "${ActivityEvent::class.java.canonicalName}/${event.name}/$instanceId"
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.debug(
            "EventHelper",
            "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${event.name} [$key]"
        )
        // The result is null if the channel is not a BusMutableLiveData, and the post callers then
        // send nothing.
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<OptionItemInfo?>
    }

    /**
     * Used only for off-screen measuring: it binds with the same widths as onBindViewHolder but
     * with a no-op selection callback.
     */
    private fun bindHolderItem(
        holder: VH,
        position: Int,
        item: OptionItemInfo
    ) {
        val maxWidth = max(nameWidth ?: 0, badgeWidth ?: 0).takeIf { it > 0 }
        holder.bind(item, position, isLastItem(position), fixedWidth, maxWidth, { _, _ -> }, unitPriceOverflow, theme)
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view

        fun bind(model: OptionItemInfo?,
                 position: Int,
                 isLast: Boolean,
                 fixedWidth: Int?,
                 maxWidth: Int?,
                 selectCallback: ((OptionItemInfo, Int) -> Unit),
                 unitPriceOverflow: Boolean?,
                 theme : Theme?) {
            // Null entries are left unbound, so the recycled view keeps whatever it showed before.
            if (model == null) return

            // The first matching branch wins. BaseTableOptionItem rows do not receive maxWidth but
            // also get bindExtraData, and any other view type is left unbound.
            when (rootView) {
                is TableOptionItemView -> {
                    rootView.bindTableOptionItem(model, position, isLast, fixedWidth, maxWidth, selectCallback, unitPriceOverflow, theme)
                }
                is BaseTableOptionItem -> {
                    rootView.bindOptionItem(
                        model,
                        position,
                        isLast = isLast,
                        fixedWidth = fixedWidth,
                        selectCallback = selectCallback,
                        unitPriceOverflow = unitPriceOverflow, theme = theme
                    )
                    rootView.bindExtraData(model, position)
                }
            }
        }
    }

    companion object {
        private const val TAG = "TableOptionListViewAdapter"
    }
}
