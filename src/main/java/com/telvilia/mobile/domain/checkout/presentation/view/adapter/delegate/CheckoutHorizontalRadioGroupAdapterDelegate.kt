/*
 * Shows a checkout row with two side-by-side radio options and reports the user's choice to the
 * rest of checkout. bind maps the first radioGroup entry to the main radio and the second entry to
 * the foreigner radio. Tapping an unselected area flips both buttons, logs the click and calls
 * actionRadioGroup. That action uses type_2 to choose a LiveData on the CheckoutExtBizEvent taken
 * from LiveDataBus for the current activity, then posts the option's code as a string. The
 * selection lives only in the buttons' isSelected state, and the VO is never updated.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemRadioGroupBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutHorizontalRadioGroupVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.RadioVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

@CheckoutDelegate(dataClass = CheckoutHorizontalRadioGroupVO::class, type = "CHECKOUT_HORIZONTAL_RADIO_GROUP")
class CheckoutHorizontalRadioGroupAdapterDelegate(context: Context): BaseCheckoutDelegate(context) {
    /**
     * bind calls actionOnRadioSelected for an option that arrives already selected, and the click
     * handlers call actionOnRadioClick after the user picks a new option.
     */
    interface RadioGroupAction {
        fun actionOnRadioSelected(context: Context?, type: String?, radioVO: RadioVO)
        fun actionOnRadioClick(context: Context?, type: String?, radioVO: RadioVO)
    }

    // Posts the chosen radio code to the activity-scoped checkout event bus
    val actionRadioGroup: RadioGroupAction = object : RadioGroupAction {
        // This method is empty, so options that are already selected when bound post nothing to
        // the event bus.
        override fun actionOnRadioSelected(context: Context?, type: String?, radioVO: RadioVO) {}

        override fun actionOnRadioClick(context: Context?, type: String?, radioVO: RadioVO) {
            // Any type_2 other than the two constants is ignored. For example, with type_2 set to
            // receiptType, tapping an option whose code is 2 posts "2" to changeReceiptType().
            when {
                // The event is fetched using a key built from the hash code of the activity behind
                // context.
                TEMPLATE_TYPE_RECEIPT == type -> (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(context)) as CheckoutExtBizEvent).changeReceiptType()
                    .postValue(radioVO.code.toString())
                TEMPLATE_TYPE_CITIZEN == type -> (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(context)) as CheckoutExtBizEvent).citizenInfo.postValue(
                    radioVO.code.toString()
                )
            }
        }
    }

    override fun bindViewHolder(
        items: MutableList<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<*>,
    ) {
        if (holder is VH) {
            // getOrNull means an out-of-range position binds nothing instead of throwing.
            items.getOrNull(position)?.let { data -> if (data is CheckoutHorizontalRadioGroupVO) holder.bind(data) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return CheckoutViewItemRadioGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { VH(it) }
    }

    /**
     * An out-of-range position gives null, so the type check fails and the result is false.
     */
    override fun isForViewType(
        items: MutableList<*>,
        position: Int,
    ): Boolean = (items.getOrNull(position) as? Data) is CheckoutHorizontalRadioGroupVO

    /**
     * The class is inner so that the click handlers can reach the delegate's actionRadioGroup.
     */
    inner class VH(private val binding: CheckoutViewItemRadioGroupBinding) :
        RecyclerView.ViewHolder(binding.contentLayout) , StyleViewHolder {
        private val areaLayout: LinearLayout = binding.area
        private val foreignerAreaLayout: LinearLayout = binding.foreignerArea
        private val itemRadio: Button = binding.itemRadio
        private val itemForeignerRadio: Button = binding.itemForeignerRadio
        private val itemDetail: TextView = binding.itemDetail
        private val itemForeignerDetail: TextView = binding.itemForeignerDetail

        fun bind(data: CheckoutHorizontalRadioGroupVO) {
            // The first entry drives the main radio and its detail text, and a null list or null
            // entry leaves that half of the row as it was.
            data.radioGroup?.get(0)?.also { vo ->
                CheckoutUIUtils.setTextStripBang(itemDetail, vo.title)
                // A null selected flag counts as unselected.
                itemRadio.isSelected = vo.selected == true
                if (itemRadio.isSelected) {
                    actionRadioGroup.actionOnRadioSelected(itemView.context, data.type_2, vo)
                }
                ClickHookDispatcher.setOnClickListener(areaLayout) {
                    // Tapping the option that is already selected does nothing, so the click is
                    // not logged again and no event is posted.
                    if (itemRadio.isSelected) return@setOnClickListener
                    // Both buttons are set here because no other code in this class keeps the two
                    // options mutually exclusive.
                    itemRadio.isSelected = true
                    itemForeignerRadio.isSelected = false
                    CheckoutUtils.logEventModel(vo.clickableInfo?.logging)
                    actionRadioGroup.actionOnRadioClick(itemView.context, data.type_2, vo)
                }
            }
            // The second entry drives the foreigner radio by the same rules.
            data.radioGroup?.get(1)?.also { vo ->
                CheckoutUIUtils.setTextStripBang(itemForeignerDetail, vo.title)
                itemForeignerRadio.isSelected = vo.selected == true
                if (itemForeignerRadio.isSelected) {
                    actionRadioGroup.actionOnRadioSelected(itemView.context, data.type_2, vo)
                }
                ClickHookDispatcher.setOnClickListener(foreignerAreaLayout) {
                    if (itemForeignerRadio.isSelected) return@setOnClickListener
                    itemRadio.isSelected = false
                    itemForeignerRadio.isSelected = true
                    CheckoutUtils.logEventModel(vo.clickableInfo?.logging)
                    actionRadioGroup.actionOnRadioClick(itemView.context, data.type_2, vo)
                }
            }
        }

        /**
         * Looks up R.id.root inside the item view, which gives null when that id is not in the
         * layout.
         */
        override fun getViewHolderRootView(): View? {
            return itemView.findViewById(R.id.root)
        }
    }

    /**
     * These are the type_2 values that decide which event LiveData receives the tapped code.
     */
    companion object {
        const val TEMPLATE_TYPE_CITIZEN = "citizenType"
        const val TEMPLATE_TYPE_RECEIPT = "receiptType"
    }
}
