/*
 * Shows a scrollable list of purchasable options under a title bar with a back button, an optional
 * toggle row and a pinned copy of the selected option. setData is the entry point: it hides the
 * view on null, otherwise applies the theme, binds the texts, toggle and pinned item, then hands
 * the items to the nested adapter and rebinds every row. The adapter picks one of two row views
 * per item by its view type and reports each bound row through a callback that logs item
 * impressions. The back button posts close and reload events on a bus, toggle changes route the
 * DTO's on or off action, and scrollToOption with scrollToCenterOfPending brings a chosen row near
 * the middle of the list.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionListBinding
import com.telvilia.mobile.domain.sdp.dto.ElementDTO
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.OptionListItemDTO
import com.telvilia.mobile.domain.sdp.dto.ToggleActionDTO
import com.telvilia.mobile.domain.sdp.dto.ToggleDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.GreyDividerDecoration
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLogViewBinding
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil.logImplicitClick
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import kotlin.jvm.JvmOverloads
import kotlin.reflect.KCallable

class OptionListInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), ContextEventHelper, ImplicitLogViewBinding {

    /**
     * Inflated with this view as parent, so the layout's children attach directly to this
     * LinearLayout; it is declared before init, so it is ready when init runs.
     */
    private val binding = ProductDetailViewOptionListBinding.inflate(LayoutInflater.from(context), this)

    private val optionRecyclerView: RecyclerView

    private val optionAdapter: ProductDetailOptionListAdapter

    private val layoutManager: LinearLayoutManager

    /**
     * Stays null until scrollToOption is first called and is not reset after the posted check
     * reads it.
     */
    private var pendingScrollPosition: Int? = null

    /**
     * Returns RecyclerView.NO_POSITION (-1) when no row is visible, for example before the first
     * layout or when the list is empty.
     */
    fun getLastVisiblePosition(): Int {
        return layoutManager.findLastVisibleItemPosition()
    }

    /**
     * Sets the same white background, middle dividers and grey row decoration as applyTheme's
     * non-RLUX branch, so a view that has not received data yet has the default look apart from
     * the title bar.
     */
    init {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        background = context.getDrawableSafely(R.color.rds_white)
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_option_list)
        ClickHookDispatcher.setOnClickListener(
            binding.backButton
        ) {
            // Close is posted before reloadBody; both go through postBusEvent and are dropped when
            // contextHash is 0.
            postBusEvent(ActivityEvent::class.java, ActivityEvent::close)
            postBusEvent(BodyEvent::class.java, BodyEvent::reloadBody)
        }
        optionAdapter = ProductDetailOptionListAdapter()
        layoutManager = LinearLayoutManager(getContext())
        optionRecyclerView = binding.optionRecyclerView.apply {
            adapter = optionAdapter
            // Qualified with this@OptionListInfoView because inside apply the bare name would
            // resolve to the RecyclerView's own layoutManager property.
            layoutManager = this@OptionListInfoView.layoutManager
            // This decoration sits at index 0, which applyTheme removes and replaces so repeated
            // theme changes don't stack dividers.
            addItemDecoration(GreyDividerDecoration(resources, R.color.rds_gray_200, R.dimen.dpi_computation_size, 1))
            setHasFixedSize(true)
        }
    }

    /**
     * Posts an empty value to the bus channel keyed by the event class, the event member and this screen's instance.
     * Off the main thread the value is posted asynchronously and the call is reported.
     */
    private fun postBusEvent(eventClass: Class<*>, event: KCallable<*>) {
        // Compares loopers to choose between a synchronous value assignment and postValue below.
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // With a zero hash no instance id is looked up and liveData stays null, so both branches
        // below post nothing, though the off-thread report still runs.
        val liveData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // For ActivityEvent and close with instance id 3, the key is the canonical class name
            // followed by "/close/3".
            var key = eventClass.canonicalName + "/" + event.name + "/" + instanceId
            val annotation = eventClass.getAnnotation(ProductDetailEvent::class.java)
            // Fragment-scoped events get contextInfo appended, so their channel differs per
            // contextInfo as well as per instance.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.log(
                "EventHelper",
                javaClass.simpleName + " post " + eventClass.simpleName + "::" + event.name + " [" + key + "]"
            )
            // If the channel is not a BusMutableLiveData, the safe cast yields null and nothing is
            // posted.
            @Suppress("UNCHECKED_CAST")
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
        }
        if (isMainThread) {
            liveData?.value = ""
        } else {
            // postValue defers delivery to the main thread; the exception is only created and
            // reported, never thrown.
            liveData?.postValue("")
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Holds items, theme and the bound-row callback set from outside and never notifies itself, so
     * callers must trigger notifyDataSetChanged after setItems or setTheme, as setData and
     * refreshItems do.
     */
    private class ProductDetailOptionListAdapter : RecyclerView.Adapter<ProductDetailOptionListAdapter.ProductDetailOptionListViewHolder>() {

        private var items: List<OptionItemInfo>? = null
        private var theme: Theme? = null
        private var itemBoundCallback: ((View, Int) -> Unit)? = null

        /**
         * The callback is replaced together with the items so impressions are logged against the
         * DTO that owns the current list.
         */
        fun setItems(items: List<OptionItemInfo>?, callback: ((View, Int) -> Unit)?) {
            this.items = items
            this.itemBoundCallback = callback
        }

        fun setTheme(theme: Theme?) {
            this.theme = theme
        }

        /**
         * Only the message-box type gets its own view; every other type, including values not
         * listed in onBindViewHolder, gets the regular option row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailOptionListViewHolder {
            return if (OptionListItemViewType.OPTION_LIST_ITEM_SHOW_MESSAGE_BOX.value == viewType) {
                ProductDetailOptionListViewHolder(ProductDetailOptionListItemMessageBoxView(parent.context))
            } else {
                ProductDetailOptionListViewHolder(ProductDetailOptionListItemView(parent.context))
            }
        }

        override fun onBindViewHolder(holder: ProductDetailOptionListViewHolder, position: Int) {
            // A view type other than the three listed is bound by neither helper but still reaches
            // the callback below.
            when (getItemViewType(position)) {
                OptionListItemViewType.OPTION_LIST_ITEM_SHOW_DELIVERY_FEE.value,
                OptionListItemViewType.OPTION_LIST_ITEM_SHOW_DELIVERY_FEE_DISCOUNT_INFO.value ->
                    bindOptionItem(holder, position)

                OptionListItemViewType.OPTION_LIST_ITEM_SHOW_MESSAGE_BOX.value ->
                    bindMessageBox(holder, position)
            }
            // Runs after the row's data is applied, for every bound position.
            itemBoundCallback?.invoke(holder.itemView, position)
        }

        private fun bindOptionItem(holder: ProductDetailOptionListViewHolder, position: Int) {
            val v = holder.itemView as ProductDetailOptionListItemView
            // Returns without binding when the adapter has no item list.
            val item = items?.get(position) ?: return
            v.applyTheme(theme)
            v.setItemBaseInfo(item.itemBasicInfo)
            v.setPrice(item.priceInfo)
            v.setDeliveryInfo(item.deliveryInfo)
            v.bindStockInfo(item.stockInfo, item.itemBasicInfo?.vendorItemId?.toString())
            v.setSubscribeInfo(item.subscribePriceInfo)
            v.isSelected = item.selected
            v.setAppliedDiscount(item.priceInfo?.appliedDiscounts)
            v.bindDeliveryDateOption(item.deliveryDateOption, item.selected, item.action)
            v.setBenefitInfo(item.benefitsInfo)
            // True hides the price container and false shows it; a null flag leaves its visibility
            // unchanged.
            item.itemBasicInfo?.invalid?.let {
                if (it) v.setPriceContainer(View.GONE) else v.setPriceContainer(View.VISIBLE)
            }
            v.setSduiPriceInfo(item.sduiPrice)
            v.bindItemClick(item.action, item)
            // Sent on every bind, so a row rebound after scrolling back into view sends its
            // exposure logs again.
            ComponentLogFacade.sendExposureLogs(item.action?.logging)
        }

        private fun bindMessageBox(holder: ProductDetailOptionListViewHolder, position: Int) {
            val v = holder.itemView as ProductDetailOptionListItemMessageBoxView
            items?.get(position)?.let {
                v.setMessageInfo(it.messageBoxInfo)
            }
        }

        override fun getItemCount(): Int = CollectionUtil.size(items)

        /**
         * An item without a view type falls back to the delivery-fee type, so it is created and
         * bound as a regular option row.
         */
        override fun getItemViewType(position: Int): Int = items?.get(position)?.viewType?.value
            ?: OptionListItemViewType.OPTION_LIST_ITEM_SHOW_DELIVERY_FEE.value

        class ProductDetailOptionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    }

    /**
     * Rebinds every row from the adapter's current items and theme; the adapter keeps the list
     * reference it was given, so in-place changes to that list show up after this call.
     */
    fun refreshItems() {
        optionAdapter.notifyDataSetChanged()
    }

    /**
     * scrollToPosition only brings the row into view; the posted check runs later on the main
     * thread, after pendingScrollPosition has been set here, and recenters the row if it ended up
     * first completely visible. Negative indices are ignored.
     */
    fun scrollToOption(index: Int) {
        if (index < 0) return

        optionRecyclerView.scrollToPosition(index)

        post { scrollToCenterOfPending() }
        pendingScrollPosition = index
    }

    /**
     * RLUX gives a dark 48 dp title bar, white back icon, bluegray row divider and no LinearLayout
     * dividers; any other theme gives a white 45 dp bar, the standard back icon, a grey divider
     * and middle dividers. The parsed theme is also handed to the adapter, which uses it on the
     * next bind.
     */
    private fun applyTheme(theme: String?) {
        val themeParsed = parseThemeSafely(theme)
        optionAdapter.setTheme(themeParsed)
        if (themeParsed == Theme.RLUX) {
            binding.titleBarLayout.apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
                // Reassigning layoutParams after changing the height requests a new layout so the
                // new height takes effect.
                layoutParams?.let {
                    it.height = Dp.viewToPixels(this, 48)
                    layoutParams = it
                }
            }
            binding.backButton.setImageResource(R.drawable.product_detail_ic_rlux_white_back)
            optionRecyclerView.apply {
                // Removes the previous divider decoration before adding the themed one so only one
                // is drawn.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(GreyDividerDecoration(
                    resources,
                    R.color.rds_bluegray_200,
                    R.dimen.dpi_computation_size,
                    1,
                ))
            }
            showDividers = SHOW_DIVIDER_NONE
        } else {
            binding.titleBarLayout.apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
                layoutParams?.let {
                    it.height = Dp.viewToPixels(this, 45)
                    layoutParams = it
                }
            }
            binding.backButton.setImageResource(R.drawable.common_selector_iconbtn_back)
            optionRecyclerView.apply {
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(GreyDividerDecoration(
                    resources,
                    R.color.rds_gray_200,
                    R.dimen.dpi_computation_size,
                    1,
                ))
            }
            showDividers = SHOW_DIVIDER_MIDDLE
        }
    }

    /**
     * Null hides the view and leaves earlier contents bound. The theme is applied before the
     * adapter is notified, so rows bind with the new theme.
     */
    fun setData(optionListItemDTO: OptionListItemDTO?) {
        if (optionListItemDTO == null) {
            visibility = View.GONE
            return
        }

        applyTheme(optionListItemDTO.theme)
        bindImplicit(optionListItemDTO)
        ImplicitManager.getInstance().logContainerExposure(getContext(), optionListItemDTO)

        SdpTextUtil.setPlainText(binding.optionTitle, optionListItemDTO.titleName)
        // Font padding is removed only when font scaling is in use.
        if (FontScaleInfoProvider.isFontScaleUsed(this.context)) {
            TextViewUtil.disableFontPadding(binding.optionTitle)
        }
        SdpTextUtil.setPlainText(binding.optionHeader, optionListItemDTO.header)

        bindToggle(optionListItemDTO.toggle)
        addSelectedItem(binding.floatingContainer, optionListItemDTO.selectedItem)

        ComponentLogFacade.sendExposureLogs(optionListItemDTO.logging)
        // The lambda captures this DTO, and logItemImpression looks rows up by index in it, which
        // matches the list the adapter shows until setData is called again.
        optionAdapter.setItems(optionListItemDTO.items) { view, i ->
            logItemImpression(optionListItemDTO, view, i)
        }
        optionAdapter.notifyDataSetChanged()

        visibility = View.VISIBLE
    }

    /**
     * A null toggle hides both the toggle text and the toggle button and sends no toggle logs.
     */
    private fun bindToggle(toggle: ToggleDTO?) {
        bindListText(toggle?.listTextExpression)
        bindToggleState(toggle?.status, toggle?.actionMap)
        ComponentLogFacade.sendExposureLogs(toggle?.logging)
    }

    private fun bindListText(listTextExpression: List<ElementDTO>?) {
        if (listTextExpression == null) {
            binding.toggleText.visibility = View.GONE
            return
        }

        binding.toggleText.visibility = View.VISIBLE
        binding.toggleText.renderRichTextWithFlag(listTextExpression)
    }

    /**
     * Button visibility depends only on actionMap, so without actions the button is hidden even
     * when a status is set. Only the exact string "on" counts as selected; null or any other value
     * is off, and that state is saved on every bind.
     */
    private fun bindToggleState(status: String?, actionMap: ToggleActionDTO?) {
        if (actionMap == null) {
            binding.toggleButton.visibility = View.GONE
            return
        }

        binding.toggleButton.visibility = View.VISIBLE
        val isSelected = status == "on"
        saveUnitPriceWithDeliveryFee(isSelected);
        binding.toggleButton.isSelected = isSelected;

        binding.toggleButton.setOnToggleStatusChanged { isSwitchToInclude ->
            onToggleChanged(actionMap, this, isSwitchToInclude)
        }
    }

    /**
     * Stored under unitPriceWithDeliveryFee with apply(), which writes asynchronously. It records
     * the state received in the DTO; onToggleChanged does not update it.
     */
    private fun saveUnitPriceWithDeliveryFee(unitPriceWithDeliveryFee: Boolean) {
        CoupangSharedPref.getDefaultInstance().preferences
            .edit()
            .putBoolean("unitPriceWithDeliveryFee", unitPriceWithDeliveryFee)
            .apply()
    }

    private fun addSelectedItem(floatingContainer: LinearLayout, selectedOption: OptionItemInfo?) {
        // Null keeps any pinned view already present; otherwise the container is cleared first, so
        // it holds one pinned copy at a time.
        if (selectedOption == null) return

        floatingContainer.removeAllViews()
        // Unlike adapter rows, this copy gets no theme, selection state or click binding, and its
        // backgrounds are cleared.
        val container = ProductDetailOptionListItemView(context)
        container.apply {
            background = null
            productDetailOptionItemContainer.background = null
            setItemBaseInfo(selectedOption.itemBasicInfo)
            setPrice(selectedOption.priceInfo)
            setDeliveryInfo(selectedOption.deliveryInfo)
            bindStockInfo(selectedOption.stockInfo, selectedOption.itemBasicInfo?.vendorItemId?.toString())
            setSubscribeInfo(selectedOption.subscribePriceInfo)
            setAppliedDiscount(selectedOption.priceInfo?.appliedDiscounts)
            bindDeliveryDateOption(selectedOption.deliveryDateOption, selectedOption.selected, selectedOption.action)
            setBenefitInfo(selectedOption.benefitsInfo)
            selectedOption.itemBasicInfo?.invalid?.let {
                if (it) setPriceContainer(View.GONE) else setPriceContainer(View.VISIBLE)
            }
            setSduiPriceInfo(selectedOption.sduiPrice)
        }

        ComponentLogFacade.sendExposureLogs(selectedOption.action?.logging)
        floatingContainer.addView(container)
    }

    /**
     * Acts only when the pending row is the first completely visible one, that is, when
     * scrollToPosition left it at the top. With a 600 px list and a 100 px row, offset is (600 -
     * 100) / 2 = 250, and scrollBy(0, -250) moves the row 250 px down to the middle. A row taller
     * than the list gives a negative offset and scrolls the other way.
     */
    private fun scrollToCenterOfPending() {
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (pendingScrollPosition == firstVisible) {
            val firstView = layoutManager.findViewByPosition(firstVisible)
            firstView?.let {
                val offset = (optionRecyclerView.height - it.height) / 2
                optionRecyclerView.scrollBy(0, -offset)
            }
        }
    }

    /**
     * Stores the provider under implicit_logging_tag on this view.
     */
    override fun bindImplicit(implicitLogDataProvider: ImplicitLogDataProvider) {
        setTag(R.id.implicit_logging_tag, implicitLogDataProvider)
    }

    companion object {
        /**
         * Routes the on or off action for the new state; a missing action only skips routing, and
         * the click is logged as ON or OFF in either case.
         */
        private fun onToggleChanged(actionMap: ToggleActionDTO, view: OptionListInfoView, isSwitchToInclude: Boolean) {
            if (isSwitchToInclude) {
                actionMap.on?.let { EventRouter.routeAction(view.context, it) }
            } else {
                actionMap.off?.let { EventRouter.routeAction(view.context, it) }
            }

            view.binding.toggleButton.logImplicitClick(
                emptyArray(),
                "TOGGLE",
                if (isSwitchToInclude) "ON" else "OFF"
            )
        }

        /**
         * Returns without logging when the DTO has no items or the item at the index is null; the
         * vendor item id is passed as the item's identifier.
         */
        private fun logItemImpression(optionListItemDTO: OptionListItemDTO, view: View, index: Int) {
            val item = optionListItemDTO.items?.get(index) ?: return
            ImplicitManager.getInstance().logItemExposure(view, item, "LIST_ITEM", item.itemBasicInfo?.vendorItemId)
        }
    }
}
