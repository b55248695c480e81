/*
 * Renders one checkout list row for a SimplifiedPaymentMethodBankVO as a radio-style title,
 * followed by a bank area that is shown only while the method is both enabled and selected.
 * onBindViewHolder first reports the position of an enabled, selected row, then binds the title,
 * then the bank area. Taps change no list contents here; apart from setting the item's selected
 * flag, each tap only posts a value to a field of the CheckoutSimplifiedPayBoxEvent looked up
 * through LiveDataBus with the activity, so redrawing is left to whoever observes those fields.
 */
package com.telvilia.mobile.domain.order.adapter.simplypaybox

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.adapter.AdapterDelegate
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.dto.subpage.PaymentBankOptionVO
import com.telvilia.mobile.domain.order.dto.subpage.PaymentSelectedButton
import com.telvilia.mobile.domain.order.dto.subpage.SimplifiedPaymentMethodBankVO
import com.telvilia.mobile.domain.order.event.CheckoutSimplifiedPayBoxEvent
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.rds.parts.RadioButton

/**
 * Claims only positions holding a SimplifiedPaymentMethodBankVO; the activity is passed into every
 * event lookup below.
 */
class CheckoutSimplifiedPaymentBankAdapterDelegate(
        private val inflater: LayoutInflater
        , val activity: Activity)
    : AdapterDelegate<List<Data>>() {

    private var parentView: ViewGroup? = null

    /**
     * Holders are recycled, so text, visibility and click listeners are set again on every bind
     * rather than kept from an earlier item.
     */
    private fun bindBankArea(data: SimplifiedPaymentMethodBankVO, viewHolder: VH) {
        viewHolder.paymentBankArea.visibility = if (data.enabled && data.selected) View.VISIBLE else View.GONE
        // Returning early leaves the old listeners on the hidden views, but a hidden area cannot
        // receive taps.
        if (viewHolder.paymentBankArea.visibility == View.GONE) {
            return
        }

        viewHolder.paymentBankArea.setBackgroundColor(WidgetUtil.G(data.content?.backgroundColor))

        data.content?.itemList?.forEach {
            if (it is PaymentBankOptionVO) {
                val options = it.options ?: return@forEach
                // With one option the chooser icon is hidden and that option's title shown; with,
                // say, three options and selectedIndex 1, the icon is shown with the second
                // option's title.
                if (options.size == 1) {
                    viewHolder.bankSelectIcon.visibility = View.GONE
                    CheckoutUIUtils.setTextList(viewHolder.bankSelectText, options.get(0).title)
                } else {
                    viewHolder.bankSelectIcon.visibility = View.VISIBLE
                    CheckoutUIUtils.setTextList(viewHolder.bankSelectText, options.get(it.selectedIndex).title)
                }
                // Options carrying a click notice are posted to a separate event
                viewHolder.bankSelectArea.setOnClickListener { v ->
                    if (it.singleOptionClickNotice == null) {
                        LiveDataBus.c().e(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.c(activity)).checkoutSubDataUpdate.postValue(it)
                        return@setOnClickListener
                    }
                    LiveDataBus.c().e(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.c(activity)).paymentBankOption.postValue(it)
                }
            } else if (it is PaymentSelectedButton) {
                CheckoutUIUtils.setTextList(viewHolder.paymentSelectBtn, it.title)

                // Two values are posted in this order: the button's clickableInfo, then the whole
                // payment method item.
                viewHolder.paymentSelectBtn.setOnClickListener { v ->
                    LiveDataBus.c().e(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.c(activity)).clickableInfoEvent.postValue(it.clickableInfo)
                    LiveDataBus.c().e(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.c(activity)).data.postValue(data)
                }
            }
        }

    }

    private fun bindPaymentTitle(items: List<Data>, position: Int, data: SimplifiedPaymentMethodBankVO, viewHolder: VH) {
        // Disabling the area stops it from reacting to taps as well as changing its enabled look.
        viewHolder.paymentTitleArea.isEnabled = data.enabled

        // A disabled row is always shown unchecked, even when its selected flag is true.
        if (data.enabled) {
            viewHolder.paymentTitleBtn.isEnabled = true
            viewHolder.paymentTitleBtn.isChecked = data.selected
        } else {
            viewHolder.paymentTitleBtn.isEnabled = false
            viewHolder.paymentTitleBtn.isChecked = false
        }

        data.title?.backgroundColor?.let {
            viewHolder.paymentTitleArea.setBackgroundColor(WidgetUtil.G(it))
        }

        // The divider sits under the selected row, above its bank area, and under the last row:
        // with three items, position 2 always shows it.
        viewHolder.paymentTitleBottomLine.visibility = if (data.selected || position == items.size - 1) View.VISIBLE else View.GONE
        // selectedText is used only when both flags hold. If the chosen text is null, the recycled
        // text view keeps whatever an earlier bind put there.
        if (data.enabled && data.selected) {
            data.title?.selectedText?.let {
                CheckoutUIUtils.setTextList(viewHolder.paymentTitleCons, it)
            }
        } else {
            data.title?.text?.let {
                CheckoutUIUtils.setTextList(viewHolder.paymentTitleCons, it)
            }
        }
        // Taps on disabled or already-selected rows do nothing.
        viewHolder.paymentTitleArea.setOnClickListener { v ->
            if (!data.enabled || data.selected) {
                return@setOnClickListener
            }

            // Setting the flag before posting makes a second tap, made before the list rebinds,
            // return at the check above.
            data.selected = true
            LiveDataBus.c().e(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.c(activity)).secondaryClickableInfo.postValue(data.title?.clickableInfo)
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        this.parentView = parent
        // Not attached to the parent here, because the RecyclerView adds the row view itself.
        val view = inflater.inflate(R.layout.checkout_simplified_bank_payment, parent, false)
        return VH(view)
    }

    override fun isForItem(items: List<Data>, position: Int): Boolean {
        return items[position] is SimplifiedPaymentMethodBankVO
    }

    override fun onBindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (items.size < position) {
            return
        }

        val vh = holder as VH
        if (items[position] is SimplifiedPaymentMethodBankVO) {
            val vo = (items[position] as? SimplifiedPaymentMethodBankVO) ?: return

            // This runs on every bind, so the position is posted again each time the selected row
            // is rebound, for example after scrolling back into view.
            if (vo.enabled && vo.selected) {
                LiveDataBus.c().e(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.c(activity)).pageIndex.postValue(position)
            }
            bindPaymentTitle(items, position, vo, vh)
            bindBankArea(vo, vh)
        }
    }

    /**
     * Each view is looked up on first access and then kept for the life of the holder.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val paymentTitleArea by lazy { itemView.findViewById<LinearLayout>(R.id.payment_title_area) }
        val paymentTitleBtn by lazy { itemView.findViewById<RadioButton>(R.id.payment_title_btn) }
        val paymentTitleCons by lazy { itemView.findViewById<TextView>(R.id.payment_title_cons) }
        val paymentTitleBottomLine by lazy { itemView.findViewById<View>(R.id.payment_title_bottom_divider) }
        val paymentTitleTopLine by lazy { itemView.findViewById<View>(R.id.payment_title_top_divider) }

        val paymentBankArea by lazy { itemView.findViewById<LinearLayout>(R.id.payment_bank_area) }
        val bankSelectArea by lazy { itemView.findViewById<LinearLayout>(R.id.bank_select_area) }
        val bankSelectText by lazy { itemView.findViewById<TextView>(R.id.bank_select_text) }
        val bankSelectIcon by lazy { itemView.findViewById<ImageView>(R.id.bank_select_icon) }

        val paymentSelectBtn by lazy { itemView.findViewById<TextView>(R.id.payment_select_btn) }
    }
}
