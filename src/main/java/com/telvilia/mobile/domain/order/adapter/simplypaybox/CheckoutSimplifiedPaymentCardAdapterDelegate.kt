/*
 * Binds one RecyclerView row for a SimplifiedPaymentMethodCardVO: a title bar with a radio button,
 * plus a card body that is shown only while the card is enabled and selected. onBindViewHolder
 * first reports the selected page index, then calls bindTitle and bindCardContent in that order,
 * and both read the VO's enabled and selected flags. User actions do not redraw anything here.
 * Instead they post values to the CheckoutSimplifiedPayBoxEvent channels of LiveDataBus, keyed by
 * ActivityUtil.getKey(activity), so whatever observes that event decides what changes. The title
 * click is the only place that changes the VO, setting selected to true before it posts.
 */
package com.telvilia.mobile.domain.order.adapter.simplypaybox

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.adapter.AdapterDelegate
import com.telvilia.mobile.domain.order.dto.CheckoutSubData
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.dto.subpage.PaymentCardOptionVO
import com.telvilia.mobile.domain.order.dto.subpage.PaymentSelectedButton
import com.telvilia.mobile.domain.order.dto.subpage.SimplifiedPaymentMethodCardVO
import com.telvilia.mobile.domain.order.event.CheckoutSimplifiedPayBoxEvent
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils

class CheckoutSimplifiedPaymentCardAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    val activity: Activity
) : AdapterDelegate<List<Data>>() {
    /**
     * Reassigned on every createViewHolder call to the RecyclerView group that requested the
     * holder.
     */
    private lateinit var parentView: ViewGroup

    /**
     * Each view is looked up lazily on first access, so findViewById runs at most once per holder.
     * The last four lookups search inside optionLayout, so those ids must sit under
     * ll_card_option.
     */
    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView by lazy { view.findViewById<TextView>(R.id.tv_item_title) }
        val divider: View by lazy { view.findViewById<View>(R.id.divider)}
        val checkBox: RadioButton by lazy { view.findViewById<RadioButton>(R.id.rb_item) }
        val titleLayout: ViewGroup by lazy { view.findViewById<ViewGroup>(R.id.ll_item_title) }
        val cardLayout: LinearLayout by lazy { view.findViewById<LinearLayout>(R.id.ll_item_card) }
        val optionLayout: ViewGroup by lazy { view.findViewById<ViewGroup>(R.id.ll_card_option) }
        val optionTitle: TextView by lazy { view.findViewById<TextView>(R.id.tv_option_title) }
        val subOptionTitle: TextView by lazy { view.findViewById<TextView>(R.id.tv_sub_option_title) }
        val selectedButton : Button by lazy { view.findViewById<Button>(R.id.btn_selected_option) }
        val subOptionGroup: ViewGroup by lazy { optionLayout.findViewById<ViewGroup>(R.id.btn_sub_option_group) }
        val optionGroup: ViewGroup by lazy { optionLayout.findViewById<ViewGroup>(R.id.btn_option_group) }
        val optionButton: View by lazy { optionLayout.findViewById<View>(R.id.btn_sub_option) }
        val optionRow: View by lazy { optionLayout.findViewById<View>(R.id.row_option) }
    }

    /**
     * Routes a row to this delegate purely by the runtime type of the item at that position.
     */
    override fun isForViewType(items: List<Data>, position: Int) =
        items[position] is SimplifiedPaymentMethodCardVO

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        parentView = parent
        return VH(layoutInflater.inflate(
            R.layout.checkout_simplified_card_payment, parent, false)
        )
    }

    override fun onBindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.size < position) {
            return
        }
        (holder as VH).run {
            when {
                (items[position] is SimplifiedPaymentMethodCardVO) -> {
                    (items[position] as? SimplifiedPaymentMethodCardVO)?.let {
                        // Because this post happens during binding, every rebind of the enabled,
                        // selected card posts its adapter position to pageIndex again.
                        if (it.enabled && it.selected) {
                            LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getKey(activity)).pageIndex.postValue(position)
                        }
                        bindTitle(items, position, it, this)
                        bindCardContent(it, this)
                    }
                }
            }
        }
    }

    private fun bindTitle(items: List<Data>, position: Int, data: SimplifiedPaymentMethodCardVO, holder: VH) {
        // A disabled card gets an unchecked radio button even when data.selected is true, so the
        // checkbox only shows selection for enabled cards.
        holder.titleLayout.isEnabled = data.enabled
        if (data.enabled) {
            holder.checkBox.isEnabled = true
            holder.checkBox.isChecked = data.selected
        } else {
            holder.checkBox.isEnabled = false
            holder.checkBox.isChecked = false
        }
        data.title?.backgroundColor?.let { bgColor ->
            holder.titleLayout.setBackgroundColor(WidgetUtil.parseColor(bgColor))
        }
        // The divider is hidden only for unselected cards that are not last. With 3 items, an
        // unselected card at position 0 hides it, while an unselected card at position 2 shows it.
        holder.divider.visibility = if (!data.selected && position != items.size - 1) View.GONE else View.VISIBLE
        // selectedText is used only for an enabled, selected card. If the chosen text is null,
        // titleText keeps whatever a recycled holder last showed.
        if (data.enabled && data.selected) {
            data.title?.selectedText?.let { titleText ->
                CheckoutUIUtils.setTextList(holder.titleText, titleText)
            }
        } else {
            data.title?.text?.let { text ->
                CheckoutUIUtils.setTextList(holder.titleText, text)
            }
        }
        // The click changes the VO in place and posts its clickableInfo, but it does not touch the
        // checkbox or rebind the row, so the visible change depends on an observer refreshing the
        // list. Clicks on disabled or already-selected cards do nothing.
        holder.titleLayout.setOnClickListener {
            if (data.enabled && !data.selected) {
                data.selected = true
                LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getKey(activity)).secondaryClickableInfo.postValue(data.title?.clickableInfo)
            }
        }
    }

    private fun bindCardContent(data: SimplifiedPaymentMethodCardVO, holder: VH) {
        holder.cardLayout.isEnabled = data.enabled
        holder.cardLayout.setBackgroundColor(WidgetUtil.parseColor(data.content?.backgroundColor))
        if (data.enabled && data.selected) {
            holder.cardLayout.visibility = View.VISIBLE
        } else {
            holder.cardLayout.visibility = View.GONE
        }
        // A collapsed card returns here, so its option texts and click listeners are not bound.
        if (holder.cardLayout.visibility == View.GONE)
            return
        data.content?.let { content ->
            content.itemList?.let { itemList ->
                itemList.forEach { item ->
                    when(item) {
                        is PaymentCardOptionVO -> {
                            // The option group is hidden when there are 0 or 1 options, because
                            // there is nothing to switch between.
                            item.options?.let { options ->
                                holder.optionGroup.visibility = if(options.size <= 1) View.GONE else View.VISIBLE
                                // selectedIndexes: the chosen option first, then the chosen sub-option
                                item.selectedIndexes?.let { selectedIndexes ->
                                    selectedIndexes[0]?.let { selectedIdx ->
                                        CheckoutUIUtils.setTextList(holder.optionTitle, options[selectedIdx].title)
                                        // Sub-options come from the currently chosen option. For
                                        // example, with selectedIndexes [1, 0], optionTitle shows
                                        // options[1].title and subOptionTitle shows
                                        // options[1].subOptions[0].title.
                                        options[selectedIdx].subOptions?.let { subOptions ->
                                            holder.subOptionGroup.visibility = if(subOptions.size <= 1) View.GONE else View.VISIBLE
                                            item.selectedIndexes?.let {selectedIndexes2 ->
                                                selectedIndexes2[1]?.let { selectedIdx2 ->
                                                    CheckoutUIUtils.setTextList(holder.subOptionTitle, subOptions[selectedIdx2].title)
                                                }
                                            }
                                            // The button posts the item to checkoutSubData only
                                            // when there are at least two sub-options, which
                                            // matches the condition that makes subOptionGroup
                                            // visible.
                                            holder.optionButton.setOnClickListener {
                                                if(subOptions.size <= 1)
                                                    return@setOnClickListener
                                                LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getKey(activity)).checkoutSubData.postValue(item)
                                            }
                                        }
                                    }
                                }
                                // The row listener is set whenever options is non-null, even if
                                // selectedIndexes is null. A non-null singleOptionClickNotice
                                // sends the item to paymentCardOption, and otherwise it goes to
                                // checkoutSubDataUpdate.
                                holder.optionRow.setOnClickListener {
                                    if(item.singleOptionClickNotice != null) {
                                        (LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getKey(activity)).paymentCardOption as LiveDataBus.BusMutableLiveData<CheckoutSubData>).postValue(item)
                                    }
                                    else {
                                        LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getKey(activity)).checkoutSubDataUpdate.postValue(item)
                                    }
                                }
                            }
                        }
                        is PaymentSelectedButton -> {
                            CheckoutUIUtils.setTextList(holder.selectedButton, item.title)
                            // clickableInfo is posted during binding, not on click, so every
                            // rebind of an expanded card posts it again.
                            LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getKey(activity)).clickableInfoEvent.postValue(item.clickableInfo)
                            holder.selectedButton.setOnClickListener {
                                // The click posts the whole card VO, not the button item.
                                LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getKey(activity)).data.postValue(data)
                            }
                        }
                    }
                }
            }
        }
    }
}
