/*
 * Shows a closable panel that lists product options, each row with image, name, prices,
 * subscription price, delivery, stock, a restock button, discounts and an optional delivery-date
 * radio item. setData fills the title and header, hands the items to a private RecyclerView
 * adapter and scrolls so the first selected item can end up centered; a null DTO hides the panel.
 * The adapter binds each OptionItemInfo into a ProductDetailOptionListItemView through a fixed
 * series of setters, and each setter handles its own null case because rows are recycled. Row and
 * restock taps are routed through EventRouter with the item's ActionInfo. The close button posts
 * close and reload events on LiveDataBus channels keyed per product detail instance.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionListBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionListBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryDateOptionInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ItemBasicInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ItemDeliveryInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionListItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceBenefitInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.RestockInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.StockInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.redesign.widget.discountitem.DiscountItemView
import com.telvilia.mobile.domain.sdp.widget.GreyDividerDecoration
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.RadioButton
import com.telvilia.mobile.rds.parts.list.ListItem
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import kotlin.reflect.KCallable

/**
 * Vertical LinearLayout that hosts the inflated header, close button and option RecyclerView;
 * ContextEventHelper supplies the contextHash and contextInfo read when posting events.
 */
class OptionListInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ContextEventHelper {

    private val binding: ProductDetailViewOptionListBinding
    private val recyclerView: RecyclerView
    private val adapter: ProductDetailOptionListAdapter
    private val layoutManager: LinearLayoutManager
    /**
     * Adapter position of the first selected item from the last setData that had one; it is read
     * by the posted scrollToSelected and is left unchanged when new data has no selected item.
     */
    private var selectedIndex: Int? = null

    companion object {
        /**
         * Posts two events in order: ActivityEvent::close first, then BodyEvent::reloadBody, each
         * through postEvent with this view's context keys.
         */
        private fun postEvents(optionListInfoView: OptionListInfoView, v: View) {
            postEvent(optionListInfoView, ActivityEvent::class.java, ActivityEvent::close)
            postEvent(optionListInfoView, BodyEvent::class.java, BodyEvent::reloadBody)
        }

        /**
         * Posts an empty value to the bus channel keyed by the event class, the member name
         * and the product detail instance of the view's context.
         */
        @Suppress("UNCHECKED_CAST")
        private fun postEvent(optionListInfoView: OptionListInfoView, eventClass: Class<*>, member: KCallable<*>) {
            // A contextHash of 0 yields no channel, so nothing is posted and only a warning is
            // logged.
            val liveData: LiveDataBus.BusMutableLiveData<Any>? = if (optionListInfoView.contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(optionListInfoView.contextHash)
                // Only listeners built from the same event class, member name and instance index
                // receive the post. For ActivityEvent::close at instance index 2 the key is
                // "com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent/close/2".
                var key = eventClass.canonicalName + "/" + member.name + "/" + instanceIndex
                // Events whose ProductDetailEvent annotation has scope "SCOPE_FRAGMENT" get
                // contextInfo appended, which narrows delivery to listeners that built the same
                // fragment-level key; a missing annotation keeps the shorter key.
                val annotation = eventClass.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + optionListInfoView.contextInfo
                }
                L.debug(
                    "EventHelper",
                    optionListInfoView.javaClass.simpleName + " post " + eventClass.simpleName + "::" +
                        member.name + " [" + key + "]"
                )
                // The safe cast gives null when the channel is not a BusMutableLiveData, and the
                // post below is then skipped.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            // Only the arrival of a value matters to listeners; the payload is an empty string.
            liveData?.postValue("")
        }
    }

    init {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, so the layout settings below apply to them.
        binding = ProductDetailViewOptionListBinding.inflate(LayoutInflater.from(context), this)
        recyclerView = binding.optionRecyclerView

        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        background = context.getDrawableCompat(R.color.rds_white)
        // Draws the option-list divider drawable only between the direct children, not before the
        // first or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.product_detail_divider_option_list)

        // Tapping close posts both events from postEvents.
        binding.closeButton.setOnClickListener {
            postEvents(this, it)
        }

        adapter = ProductDetailOptionListAdapter()
        layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        // Draws a gray line between rows in the vertical direction, sized by the
        // dpi_computation_size dimension.
        val dividerDecoration = GreyDividerDecoration(
            resources,
            com.telvilia.mobile.rds.elements.R.color.rds_gray_200,
            R.dimen.dpi_computation_size,
            DividerItemDecoration.VERTICAL
        )
        recyclerView.addItemDecoration(dividerDecoration)
        // Tells RecyclerView that adapter content changes do not change its own size, so item
        // updates need no relayout of the list's bounds.
        recyclerView.setHasFixedSize(true)
    }

    /**
     * Rebinds every visible row from the adapter's current item list without replacing it.
     */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Null input hides the whole panel; non-null input replaces the adapter items, rebinds all
     * rows and makes the panel visible.
     */
    fun setData(optionListInfo: OptionListItemDTO?) {
        optionListInfo?.let {
            SdpTextUtil.setTextAttributes(binding.titleText, it.titleName)
            SdpTextUtil.setTextAttributes(binding.headerText, it.header)
            adapter.setItems(it.items)
            adapter.notifyDataSetChanged()

            // indexOfFirst yields -1 when no item is selected, and the elvis turns a null item
            // list into -1 as well, so both cases skip scrolling. For items [unselected, selected,
            // selected] the index is 1.
            val selected = it.items?.indexOfFirst { item -> item?.selected == true } ?: -1
            if (selected >= 0) {
                recyclerView.scrollToPosition(selected)
                // scrollToPosition only takes effect at the next layout, so the centering runs in
                // a posted message, after the view has had a chance to lay out and the row
                // positions can be measured.
                post { scrollToSelected() }
                this.selectedIndex = selected
            }

            visibility = View.VISIBLE
        }

        if (optionListInfo == null) {
            visibility = View.GONE
        }
    }

    // Centers the selected item vertically when it is the first completely visible one.
    private fun scrollToSelected() {
        // Centering is skipped when nothing was selected or when the selected row is not the first
        // fully visible one, for example when the list was too short to scroll it to the top.
        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (selectedIndex == null || selectedIndex != firstVisibleItemPosition) return

        layoutManager.findViewByPosition(firstVisibleItemPosition)?.let {
            val viewHeight = it.height
            // With a 600 px list and a 200 px row, offset is (600 - 200) / 2 = 200, and scrolling
            // by -200 moves the row from the top edge down to y = 200, centered.
            val offset: Int = (recyclerView.height - viewHeight) / 2
            recyclerView.scrollBy(0, -offset)
        }
    }

    /**
     * Holds the option items and binds each one into a ProductDetailOptionListItemView; it has a
     * single view type.
     */
    private class ProductDetailOptionListAdapter : RecyclerView.Adapter<ProductDetailOptionListAdapter.ProductDetailOptionListViewHolder>() {
        /**
         * Both the list and its entries may be null; a null entry binds nothing for its position.
         */
        private var items: List<OptionItemInfo?>? = null

        fun setItems(items: List<OptionItemInfo?>?) {
            this.items = items
        }

        override fun getItemCount(): Int {
            return CollectionUtil.size(items)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailOptionListViewHolder {
            val itemView = ProductDetailOptionListItemView(parent.context)
            return ProductDetailOptionListViewHolder(itemView)
        }

        /**
         * Calls every setter on each bind so a recycled row never keeps state from another item.
         * setDeliveryDateOption runs late because it overrides the padding set in the row's init.
         */
        override fun onBindViewHolder(holder: ProductDetailOptionListViewHolder, position: Int) {
            val itemView = holder.itemView as ProductDetailOptionListItemView
            items?.get(position)?.let {
                itemView.setBasicInfo(it.itemBasicInfo)
                itemView.setPriceInfo(it.priceInfo)
                itemView.setDeliveryInfo(it.deliveryInfo)
                itemView.setStockInfo(it.stockInfo)
                itemView.setSubscribePriceInfo(it.subscribePriceInfo)
                itemView.setItemSelected(it.selected)
                itemView.setAppliedDiscounts(it.priceInfo?.appliedDiscounts)
                itemView.setDeliveryDateOption(it.deliveryDateOption, it.selected, it.action)
                // Info visibility changes only when invalid is non-null: true hides the info
                // layout, false shows it, and null leaves whatever the row had before.
                it.itemBasicInfo?.invalid?.let { invalid ->
                    if (invalid) {
                        itemView.setInfoVisibility(View.GONE)
                    } else {
                        itemView.setInfoVisibility(View.VISIBLE)
                    }
                }
                // bindAction replaces the row's click listener on every bind. The action's logging
                // is sent each time the row is bound, including rebinds while scrolling.
                itemView.bindAction(it.action)
                ComponentLogFacade.sendLog(it.action?.logging)
            }
        }

        class ProductDetailOptionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        /**
         * One option row; its padding is 16 dp on all sides except while a delivery-date option is
         * shown, when it is zero.
         */
        class ProductDetailOptionListItemView @JvmOverloads constructor(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
        ) : ConstraintLayout(context, attrs, defStyleAttr) {

            private val itemBinding: ProductDetailViewItemOptionListBinding

            companion object {
                /**
                 * Routes the restock alert's own action, not the row's action, so restock taps and
                 * row taps can lead to different destinations.
                 */
                private fun onRestockClick(itemView: ProductDetailOptionListItemView, restockInfo: RestockInfo, v: View) {
                    EventRouter.Companion.route(itemView.context, restockInfo.action)
                }

                private fun onActionClick(itemView: ProductDetailOptionListItemView, info: ActionInfo?, v: View) {
                    EventRouter.Companion.route(itemView.context, info)
                }
            }

            init {
                itemBinding = ProductDetailViewItemOptionListBinding.inflate(LayoutInflater.from(context), this)

                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                background = context.getDrawableCompat(R.drawable.product_detail_selector_option_list)

                // dpToPx converts the 16 dp default padding to pixels for this context's density;
                // setDeliveryDateOption restores the same value.
                val pad = dpToPx(16, context)
                setPadding(pad, pad, pad, pad)
            }

            /**
             * Configures the restock button from active: true shows activeLabel, enabled and not
             * completed; false or null shows inactiveLabel, disabled and completed. A null
             * restockInfo hides the button.
             */
            fun setRestockInfo(restockInfo: RestockInfo?) {
                if (restockInfo != null) {
                    restockInfo.active?.let {
                        itemBinding.optionItemRestockButton.setText(if (it) restockInfo.activeLabel else restockInfo.inactiveLabel)
                        itemBinding.optionItemRestockButton.setCompleted(!it)
                        itemBinding.optionItemRestockButton.setEnabled(it)
                    }

                    if (restockInfo.active == null) {
                        itemBinding.optionItemRestockButton.setText(restockInfo.inactiveLabel)
                        itemBinding.optionItemRestockButton.setCompleted(true)
                        itemBinding.optionItemRestockButton.setEnabled(false)
                    }

                    itemBinding.optionItemRestockButton.visibility = View.VISIBLE
                    // The listener captures this bind's restockInfo, so a tap routes the action of
                    // the item last bound to this row.
                    itemBinding.optionItemRestockButton.setOnClickListener { v -> onRestockClick(this, restockInfo, v) }
                    ComponentLogFacade.sendLog(restockInfo.action?.logging)
                }

                // Hiding still marks the button completed and disabled, so it is in a defined
                // state if a later bind shows it again.
                if (restockInfo == null) {
                    itemBinding.optionItemRestockButton.visibility = View.GONE
                    itemBinding.optionItemRestockButton.setCompleted(true)
                    itemBinding.optionItemRestockButton.setEnabled(false)
                }
            }

            /**
             * Rebuilds the discount views from scratch on every bind because recycled rows still
             * hold the previous item's children. An empty list leaves the layout visible with no
             * children.
             */
            fun setAppliedDiscounts(appliedDiscounts: List<PriceBenefitInfo>?) {
                if (appliedDiscounts != null) {
                    itemBinding.discountLayout.removeAllViews()
                    appliedDiscounts.forEach {
                        val discountItemView = DiscountItemView(context)
                        discountItemView.setData(it)
                        itemBinding.discountLayout.addView(discountItemView)
                    }
                    itemBinding.discountLayout.visibility = View.VISIBLE
                }

                if (appliedDiscounts == null) {
                    itemBinding.discountLayout.visibility = View.GONE
                }
            }

            /**
             * A non-null option switches the row to zero padding and shows the radio item. The
             * radio is checked only when selected is true and enabled only when an action exists.
             */
            fun setDeliveryDateOption(deliveryDateOptionInfo: DeliveryDateOptionInfo?, selected: Boolean?, action: ActionInfo?) {
                if (deliveryDateOptionInfo != null) {
                    setPadding(0, 0, 0, 0)
                    itemBinding.deliveryDateOptionItem.visibility = View.VISIBLE

                    itemBinding.deliveryDateOptionItem.setLabel(SpannedUtil.toSpanned(deliveryDateOptionInfo.status))
                    itemBinding.deliveryDateOptionItem.setTitle(SpannedUtil.toSpanned(deliveryDateOptionInfo.date))
                    itemBinding.deliveryDateOptionItem.listRadioButton.isChecked = selected == true
                    itemBinding.deliveryDateOptionItem.isEnabled = action != null
                    // Selecting the radio performs a click on the whole row, so it triggers the
                    // listener set by bindAction, which onBindViewHolder calls after this method.
                    itemBinding.deliveryDateOptionItem.setOnRadioSelectListener(object : ListItem.OnRadioSelectListener {
                        override fun onRadioSelected(radio: RadioButton, selected: Boolean) {
                            this@ProductDetailOptionListItemView.performClick()
                        }
                    })
                }

                // Restores the 16 dp padding from init, because a recycled row may have had it
                // removed by an earlier item with a delivery-date option.
                if (deliveryDateOptionInfo == null) {
                    val pad = dpToPx(16, context)
                    setPadding(pad, pad, pad, pad)
                    itemBinding.deliveryDateOptionItem.visibility = View.GONE
                }
            }

            /**
             * A null selection counts as not selected; the selected state is what the background
             * drawable set in init can react to.
             */
            fun setItemSelected(selected: Boolean?) {
                setSelected(selected == true)
            }

            /**
             * A non-null stock fills the status text and passes restockAlert on to setRestockInfo,
             * which handles a null alert by hiding the button.
             */
            fun setStockInfo(stock: StockInfo?) {
                if (stock != null) {
                    SdpTextUtil.setTextAttributes(itemBinding.optionItemStockStatus, stock.stockStatus)
                    this.setRestockInfo(stock.restockAlert)
                }

                // Unlike the null branch of setRestockInfo, this path leaves the restock button
                // not completed.
                if (stock == null) {
                    itemBinding.optionItemStockStatus.visibility = View.GONE
                    itemBinding.optionItemRestockButton.visibility = View.GONE
                    itemBinding.optionItemRestockButton.setCompleted(false)
                }
            }

            /**
             * The non-null branch sets no visibility itself, so any re-showing of views hidden by
             * an earlier null bind rests on SdpTextUtil.setTextAttributes.
             */
            fun setDeliveryInfo(deliveryInfo: ItemDeliveryInfo?) {
                if (deliveryInfo != null) {
                    SdpTextUtil.setTextAttributes(itemBinding.optionItemDeliveryDate, deliveryInfo.deliveryDateDescriptions)
                    SdpTextUtil.setTextAttributes(itemBinding.optionItemShippingFee, deliveryInfo.shippingFee)
                }

                if (deliveryInfo == null) {
                    itemBinding.optionItemDeliveryDate.visibility = View.GONE
                    itemBinding.optionItemShippingFee.visibility = View.GONE
                }
            }

            /**
             * A null basic info hides the image, name and both unavailable texts; a non-null one
             * loads the image and sets all three texts.
             */
            fun setBasicInfo(itemBaseInfo: ItemBasicInfo?) {
                if (itemBaseInfo != null) {
                    ProductDetailUtil.loadImage(itemBinding.optionItemImage, itemBaseInfo.itemImage?.image, null)

                    SdpTextUtil.setTextAttributes(itemBinding.optionItemName, itemBaseInfo.itemName)
                    SdpTextUtil.setTextAttributes(itemBinding.optionItemUnavailableMessage, itemBaseInfo.unavailableMessage)
                    SdpTextUtil.setTextAttributes(itemBinding.optionItemUnavailableHint, itemBaseInfo.unavailableHint)
                }

                if (itemBaseInfo == null) {
                    itemBinding.optionItemImage.visibility = View.GONE
                    itemBinding.optionItemName.visibility = View.GONE
                    itemBinding.optionItemUnavailableMessage.visibility = View.GONE
                    itemBinding.optionItemUnavailableHint.visibility = View.GONE
                }
            }

            /**
             * A non-null subscription price shows the whole subscribe layout. A null one hides the
             * layout and also each child view individually.
             */
            fun setSubscribePriceInfo(subscribePriceInfo: PriceInfo?) {
                if (subscribePriceInfo != null) {
                    SdpTextUtil.setTextAttributes(itemBinding.subscribeFinalPrice, subscribePriceInfo.finalPrice)
                    SdpTextUtil.setTextAttributes(itemBinding.subscribeDiscount, subscribePriceInfo.subscribeDiscount)
                    SdpTextUtil.setTextAttributes(itemBinding.subscribeFinalPriceTitle, subscribePriceInfo.finalPriceTitle)
                    SdpTextUtil.setTextAttributes(itemBinding.subscribeFinalUnitPrice, subscribePriceInfo.finalUnitPrice)
                    ProductDetailUtil.loadImage(itemBinding.subscribeIcon, subscribePriceInfo.finalDeliveryBadge, null)
                    itemBinding.subscribeLayout.visibility = View.VISIBLE
                }

                if (subscribePriceInfo == null) {
                    itemBinding.subscribeLayout.visibility = View.GONE
                    itemBinding.subscribeFinalPrice.visibility = View.GONE
                    itemBinding.subscribeDiscount.visibility = View.GONE
                    itemBinding.subscribeFinalPriceTitle.visibility = View.GONE
                    itemBinding.subscribeFinalUnitPrice.visibility = View.GONE
                    itemBinding.subscribeIcon.visibility = View.GONE
                }
            }

            /**
             * The click listener routes the given action through EventRouter; a null action is
             * still passed on to EventRouter.route.
             */
            fun bindAction(actionInfo: ActionInfo?) {
                setOnClickListener { v -> onActionClick(this, actionInfo, v) }
            }

            /**
             * Fills the regular final price, unit price, title and delivery badge; null hides all
             * four views.
             */
            fun setPriceInfo(price: PriceInfo?) {
                if (price != null) {
                    SdpTextUtil.setTextAttributes(itemBinding.optionItemFinalPrice, price.finalPrice)
                    SdpTextUtil.setTextAttributes(itemBinding.optionItemFinalUnitPrice, price.finalUnitPrice)
                    SdpTextUtil.setTextAttributes(itemBinding.optionItemFinalPriceTitle, price.finalPriceTitle)
                    ProductDetailUtil.loadImage(itemBinding.optionItemDeliveryBadge, price.finalDeliveryBadge, null)
                }

                if (price == null) {
                    itemBinding.optionItemFinalPrice.visibility = View.GONE
                    itemBinding.optionItemFinalUnitPrice.visibility = View.GONE
                    itemBinding.optionItemFinalPriceTitle.visibility = View.GONE
                    itemBinding.optionItemDeliveryBadge.visibility = View.GONE
                }
            }

            /**
             * Sets the visibility of the item's info layout; onBindViewHolder calls it only when
             * the item's invalid flag is known.
             */
            fun setInfoVisibility(visibility: Int) {
                itemBinding.optionItemInfoLayout.visibility = visibility
            }
        }
    }
}
